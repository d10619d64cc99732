package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import viewbinding.BindingViewHolder;

/**
 * Binding of pokemon_wallpapers_preview_native_ad, the preview pager's native-ad page: the ad
 * view (root, and as chips the view the ad is registered on), the attribution text, the headline
 * with its background and the media view.
 */
public final class NativeAdPageBinding implements BindingViewHolder {
    @NonNull public final NativeAdView root;
    @NonNull public final TextView nativeAdAttributionTextView;
    @NonNull public final View extraView;
    @NonNull public final TextView subtitleText;
    @NonNull public final MediaView media;
    @NonNull public final NativeAdView chips;

    public NativeAdPageBinding(@NonNull NativeAdView root, @NonNull TextView nativeAdAttributionTextView,
            @NonNull View extraView, @NonNull TextView subtitleText, @NonNull MediaView media, @NonNull NativeAdView chips) {
        this.root = root;
        this.nativeAdAttributionTextView = nativeAdAttributionTextView;
        this.extraView = extraView;
        this.subtitleText = subtitleText;
        this.media = media;
        this.chips = chips;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
