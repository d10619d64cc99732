/*
 * Binds a native ad row whose root is a NativeAdView, either from views passed to the constructor
 * or through bind, which finds each child by id and passes the root twice, as root and as adView.
 * The fields keep the headline, body, call to action, advertiser, price, attribution and media
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.valletec.galretor.R;

public final class NativeAdBinding implements ui.BindingViewHolder {

    // Root type
    public final NativeAdView root;

    @Override
    public View getRoot() {
        return root;
    }

    public final TextView nativeAdAdvertiserTextView;
    public final TextView nativeAdBodyTextView;
    public final TextView nativeAdCtaTextView;
    public final TextView nativeAdHeadlineTextView;
    public final View nativeAdAttributionTextView;
    public final TextView price;
    public final MediaView mediaView;
    public final NativeAdView adView;

    /**
     * The barrier and guideline arguments are accepted but not stored, so they cannot be reached
     * from this binding; the plain view is the attribution label.
     */
    public NativeAdBinding(NativeAdView root, Barrier barrier, TextView headline, TextView body, TextView callToAction, TextView advertiser, TextView price, View view, MediaView mediaView, NativeAdView adView, Guideline guideline) {
        this.root = root;
        this.nativeAdAdvertiserTextView = advertiser;
        this.nativeAdBodyTextView = body;
        this.nativeAdCtaTextView = callToAction;
        this.nativeAdHeadlineTextView = headline;
        this.nativeAdAttributionTextView = view;
        this.price = price;
        this.mediaView = mediaView;
        this.adView = adView;
    }

    /**
     * Looks up the row's views by id; the root is the ad view. Throws naming the first missing
     * view.
     */
    public static NativeAdBinding bind(View rootView) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException before a missing child could be reported.
        NativeAdView root = (NativeAdView) rootView;
        // The ids are not in constructor order; the return reads them by index: 0 advertiser, 1
        // attribution, 2 body, 3 call to action, 4 headline, 5 media.
        int[] ids = {R.id.native_ad_advertiser_text_view, R.id.native_ad_attribution_text_view, R.id.native_ad_body_text_view, R.id.native_ad_cta_text_view, R.id.native_ad_headline_text_view, R.id.native_ad_media_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // No price, barrier or guideline is looked up, so price is null in any instance made here,
        // and the same root object fills both root and adView.
        return new NativeAdBinding(root, null, (TextView) views[4], (TextView) views[2], (TextView) views[3],
                (TextView) views[0], null, views[1], (MediaView) views[5], root, null);
    }
}
