package app.flickr;

import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.List;

import ads.internal.AdsLogger;
import ads.internal.RuntimeChecks;

import app.paging2.ResumeHelper;

import kotlin.jvm.internal.Ref.ObjectRef;

import adloading.AdFetcher;
import adloading.AdListenerBase;
import adloading.AdLoadFailure;

import kotlinx.coroutines.CancellableContinuation;

import nativeads.AdResponse;

import logging.Logger2;

public final class AdErrorCallback extends AdListenerBase {
    public final ObjectRef<AdFetcher> adRequestHolder;
    public final WeakReference<CancellableContinuation<List<AdResponse>>> callbackRef;
    public final List<AdResponse> loadedAds;

    public AdErrorCallback(ObjectRef<AdFetcher> adRequestHolder, WeakReference<CancellableContinuation<List<AdResponse>>> callbackRef, List<AdResponse> loadedAds) {
        this.adRequestHolder = adRequestHolder;
        this.callbackRef = callbackRef;
        this.loadedAds = loadedAds;
    }

    @Override
    public void onAdFailedToLoad(final AdLoadFailure adError) {
        // A failure adds nothing to the list. It only decides whether the caller should now be
        // resumed.
        RuntimeChecks.checkNotNullParameter(adError, "adError");
        Logger2.printer.printError(adError.message);
        final AdFetcher loader = this.adRequestHolder.element;
        // Resume only once the loader exists and has stopped loading
        boolean finished = false;
        if (loader != null) {
            boolean isLoading;
            try {
                isLoading = loader.delegate.isLoading();
            }
            catch (RemoteException e) {
                AdsLogger.error("Failed to check if ad is loading.", (Throwable)e);
                // A failed check counts as not loading, so the caller is still resumed.
                isLoading = false;
            }
            if (!isLoading) {
                finished = true;
            }
        }
        // When the last pending load fails, the caller gets whatever was collected so far, which
        // may be an empty list.
        if (finished) {
            // Held weakly: if the caller is gone, nothing is resumed.
            final CancellableContinuation<List<AdResponse>> callback = this.callbackRef.get();
            if (callback != null) {
                // The same list the load listener fills is handed on.
                final List<AdResponse> loadedAds = this.loadedAds;
                ResumeHelper.resume(callback, loadedAds);
            }
        }
    }
}
