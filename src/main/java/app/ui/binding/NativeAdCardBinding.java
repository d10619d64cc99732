/*
 * Holds a native ad laid out in a card: the MaterialCardView root plus an inner NativeAdView and
 * its headline, body, call to action, advertiser, price and media views, all passed in by the
 * caller. getRoot returns the card, not the ad view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

public final class NativeAdCardBinding implements ui.BindingViewHolder {

    // Root type
    public final MaterialCardView root;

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
     * The barrier, supportingTextView and guideline arguments are not stored, so this binding has
     * no field for any of them.
     */
    public NativeAdCardBinding(MaterialCardView root, TextView headline, TextView body, TextView callToAction, TextView advertiser, TextView price, Barrier barrier, View supportingTextView, MediaView mediaView, NativeAdView adView, Guideline guideline) {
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
