package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import viewbinding.BindingViewHolder;

/**
 * Binding of the media native-ad rows (ads2.NativeAdItem in a card, app.pokemon.views.NativeAdItem
 * with the ad view as its root): attribution, headline background, headline, media background,
 * media view and the ad view.
 */
public final class NativeAdBinding implements BindingViewHolder {
    @NonNull
    public final View root;
    @NonNull
    public final TextView nativeAdAttributionTextView;
    @NonNull
    public final View background;
    @NonNull
    public final TextView headlineView;
    @NonNull
    public final View nativeAdExtraView;
    @NonNull
    public final MediaView mediaView;
    @NonNull
    public final NativeAdView nativeAdView;

    public NativeAdBinding(@NonNull View root, @NonNull TextView nativeAdAttributionTextView, @NonNull View background,
                           @NonNull TextView headlineView, @NonNull View nativeAdExtraView, @NonNull MediaView mediaView,
                           @NonNull NativeAdView nativeAdView) {
        this.root = root;
        this.nativeAdAttributionTextView = nativeAdAttributionTextView;
        this.background = background;
        this.headlineView = headlineView;
        this.nativeAdExtraView = nativeAdExtraView;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
