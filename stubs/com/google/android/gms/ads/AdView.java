// Stand-in for the ads SDK's banner AdView (the SDK is not rebuilt): loadAd answers on the main thread by showing
// a plain labelled box and telling the listener. p is the SDK's internal ad manager, whose remote view (i) the
// banner item pauses, resumes and destroys.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.b_2;

public class AdView extends FrameLayout {
    public final b_2 p = new b_2();
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        p.i = new ads.internal.RemoteAdView();
        AdPlaceholder.MAIN.post(() -> {
            if (p.i == null || p.i.destroyed) {
                return;
            }
            removeAllViews();
            addView(AdPlaceholder.box(getContext(), "Banner ad"), new LayoutParams(-1, -1));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
