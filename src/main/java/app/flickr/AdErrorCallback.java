/*
 * Handles a native ad load failure by logging the error message. If the shared loader has been
 * created and reports it is no longer loading, it resumes the waiting coroutine with the ads
 * collected so far. It applies the same finish check as AdLoadListener, so the caller is resumed
 * only after loading has stopped.
 */
package app.flickr;

import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.List;

import common.AdsLogger;
import kotlin.jvm.internal.Intrinsics;

import app.paging2.ResumeHelper;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlinx.coroutines.CancellableContinuation;

import com.google.android.gms.ads.nativead.NativeAd;

import logging.Logger2;

public final class AdErrorCallback extends AdListener {
    /**
     * The element may still be null when the failure arrives, and then nothing is resumed.
     */
    public final ObjectRef<AdLoader> adRequestHolder;
    /**
     * Held weakly, so if the continuation has been collected, the result is dropped.
     */
    public final WeakReference<CancellableContinuation<List<NativeAd>>> callbackRef;
    public final List<NativeAd> loadedAds;

    public AdErrorCallback(ObjectRef<AdLoader> adRequestHolder, WeakReference<CancellableContinuation<List<NativeAd>>> callbackRef, List<NativeAd> loadedAds) {
        this.adRequestHolder = adRequestHolder;
        this.callbackRef = callbackRef;
        this.loadedAds = loadedAds;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Logger2.printer.printError(adError.getMessage());
        final AdLoader loader = this.adRequestHolder.element;
        // Resume only once the loader exists and has stopped loading
        boolean finished = false;
        if (loader != null) {
            boolean isLoading;
            try {
                isLoading = loader.delegate.isLoading();
            }
            catch (RemoteException e) {
                // A RemoteException is treated as not loading, so the caller is resumed rather
                // than left waiting.
                AdsLogger.error("Failed to check if ad is loading.", (Throwable)e);
                isLoading = false;
            }
            if (!isLoading) {
                finished = true;
            }
        }
        if (finished) {
            final CancellableContinuation<List<NativeAd>> callback = this.callbackRef.get();
            if (callback != null) {
                final List<NativeAd> loadedAds = this.loadedAds;
                // The list is passed as it stands, and it is empty if no ad loaded before the
                // failure.
                ResumeHelper.resume(callback, loadedAds);
            }
        }
    }
}
