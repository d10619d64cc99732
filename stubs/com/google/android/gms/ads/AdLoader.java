// Stand-in for the ads SDK's AdLoader for native ads (the SDK is not rebuilt): loadAds answers on the main thread
// with the asked number of placeholder ads; it stops loading before the last one is handed over. The SDK's
// remote loader (delegate) is kept as the app reads it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;
    private boolean loading;
    public final Delegate delegate = new Delegate();

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        loading = true;
        AdPlaceholder.MAIN.post(() -> {
            for (int i = 0; i < maxNumberOfAds; i++) {
                if (i == maxNumberOfAds - 1) {
                    loading = false;
                }
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdLoaded(new NativeAd(adUnitId));
                }
            }
            loading = false;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** The SDK's remote loader. */
    public final class Delegate {
        public boolean isLoading() throws RemoteException {
            return loading;
        }
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeAdListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
