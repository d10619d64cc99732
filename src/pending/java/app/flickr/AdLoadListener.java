package app.flickr;

import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.List;

import app.paging2.ResumeHelper;

import kotlin.jvm.internal.Ref.ObjectRef;

import ads.internal.AdsLogger;

import adloading.AdFetcher;

import kotlinx.coroutines.CancellableContinuation;

import nativeads.AdResponse;

public final class AdLoadListener implements AdResponse.Listener {
    public final List<AdResponse> loadedAds;
    public final ObjectRef<AdFetcher> adRequestHolder;
    public final WeakReference<CancellableContinuation<List<AdResponse>>> callbackRef;

    public AdLoadListener(List<AdResponse> loadedAds, ObjectRef<AdFetcher> adRequestHolder, WeakReference<CancellableContinuation<List<AdResponse>>> callbackRef) {
        this.loadedAds = loadedAds;
        this.adRequestHolder = adRequestHolder;
        this.callbackRef = callbackRef;
    }

    @Override
    public final void onAdLoaded(final AdResponse ad) {
        // Each ad is appended to the list shared with the error callback.
        this.loadedAds.add(ad);
        AdFetcher loader = this.adRequestHolder.element;
        // Resume only once the loader exists and has stopped loading
        boolean finished = false;
        if (loader != null) {
            boolean isLoading;
            try {
                isLoading = loader.delegate.isLoading();
            } catch (RemoteException e) {
                AdsLogger.error("Failed to check if ad is loading.", e);
                // A failed check counts as not loading, so the caller is resumed rather than left
                // waiting.
                isLoading = false;
            }
            if (!isLoading) {
                finished = true;
            }
        }
        // With no loader set yet, nothing is resumed, even though the ad is kept.
        if (finished) {
            // Held weakly: if the waiting caller is gone, the result is dropped.
            final CancellableContinuation<List<AdResponse>> callback = this.callbackRef.get();
            if (callback != null) {
                final List<AdResponse> loadedAds = this.loadedAds;
                ResumeHelper.resume(callback, loadedAds);
            }
        }
    }
}
