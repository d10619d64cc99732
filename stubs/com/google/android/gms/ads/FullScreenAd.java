// Part of the ads SDK stand-in (the SDK is not rebuilt): a full-screen ad (interstitial or rewarded) shows a dialog
// holding a plain labelled box; closing it dismisses the ad. An ad shows once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;

public abstract class FullScreenAd {
    private final String adUnitId;
    private final String label;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;
    protected Dialog dialog;

    protected FullScreenAd(String adUnitId, String label) {
        this.adUnitId = adUnitId;
        this.label = label;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    protected void showDialog(Activity activity) {
        if (shown) {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
            }
            return;
        }
        shown = true;
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(AdPlaceholder.box(activity, label));
        dialog.setOnDismissListener(d -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
