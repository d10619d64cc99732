/*
 * Collects each loaded native ad into a list. Once the shared AdLoader exists and reports it has
 * stopped loading, it resumes the waiting coroutine with the whole list. It uses the same
 * null-loader, isLoading and weak-reference checks as AdErrorCallback.
 */
package app.flickr;

import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.List;

import app.paging2.ResumeHelper;

import kotlin.jvm.internal.Ref.ObjectRef;

import common.AdsLogger;

import com.google.android.gms.ads.AdLoader;

import kotlinx.coroutines.CancellableContinuation;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final List<NativeAd> loadedAds;
    public final ObjectRef<AdLoader> adRequestHolder;
    public final WeakReference<CancellableContinuation<List<NativeAd>>> callbackRef;

    public AdLoadListener(List<NativeAd> loadedAds, ObjectRef<AdLoader> adRequestHolder, WeakReference<CancellableContinuation<List<NativeAd>>> callbackRef) {
        this.loadedAds = loadedAds;
        this.adRequestHolder = adRequestHolder;
        this.callbackRef = callbackRef;
    }

    @Override
    public final void onNativeAdLoaded(final NativeAd ad) {
        // The ad is added before the finish check, so the last ad to arrive is included in the
        // result.
        this.loadedAds.add(ad);
        AdLoader loader = this.adRequestHolder.element;
        // Resume only once the loader exists and has stopped loading
        boolean finished = false;
        if (loader != null) {
            boolean isLoading;
            try {
                // While the loader reports it is still loading, this call does not resume, and a
                // later callback does.
                isLoading = loader.delegate.isLoading();
            } catch (RemoteException e) {
                AdsLogger.error("Failed to check if ad is loading.", e);
                // If the check fails, it counts as finished, so the caller is not left waiting.
                isLoading = false;
            }
            if (!isLoading) {
                finished = true;
            }
        }
        if (finished) {
            final CancellableContinuation<List<NativeAd>> callback = this.callbackRef.get();
            if (callback != null) {
                // The same list instance is handed over, so it holds every ad added by earlier
                // calls.
                final List<NativeAd> loadedAds = this.loadedAds;
                ResumeHelper.resume(callback, loadedAds);
            }
        }
    }
}
