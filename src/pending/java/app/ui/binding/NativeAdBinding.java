package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The root is itself a NativeAdView, and adView is a second NativeAdView reference passed in
 * separately.
 */
public final class NativeAdBinding implements ui.BindingViewHolder {

    // Root type
    public final NativeAdView root;

    @Override
    public View getRoot() {
        return root;
    }

    public final TextView advertiser;
    public final TextView body;
    public final TextView callToAction;
    public final TextView headline;
    public final TextView price;
    public final MediaView mediaView;
    public final NativeAdView adView;

    /**
     * The barrier, plain view and guideline arguments are accepted but not stored, so they cannot
     * be reached from this binding.
     */
    public NativeAdBinding(NativeAdView root, Barrier barrier, TextView headline, TextView body, TextView callToAction, TextView advertiser, TextView price, View view, MediaView mediaView, NativeAdView adView, Guideline guideline) {
        this.root = root;
        this.advertiser = advertiser;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.price = price;
        this.mediaView = mediaView;
        this.adView = adView;
    }
}
