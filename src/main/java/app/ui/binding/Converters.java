/*
 * Holds either a list row with a ConstraintLayout root or a native ad row with a NativeAdView
 * root. Each constructor sets kind to 0 or 1 and stores its views in shared fields, several typed
 * Object because the two layouts put different view types in the same slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.chip.ChipGroup;

public final class Converters implements ui.BindingViewHolder {

    // Root type
    public final Object root;

    /**
     * The cast follows kind; either way it returns the same stored object, typed to the root that
     * its constructor received.
     */
    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (NativeAdView) root;
        }
    }

    /**
     * 0 after the ConstraintLayout constructor, 1 after the NativeAdView constructor.
     */
    public final int kind;
    public final Object chips;
    public final Object extraView;
    public final Object media;
    public final TextView subtitleText;
    public final TextView titleText;

    public Converters(ConstraintLayout root, TextView titleText, ImageView imageView, ChipGroup chips, TextView subtitleText, TextView timeText) {
        kind = 0;
        this.root = root;
        this.titleText = titleText;
        // media holds an ImageView for kind 0 and a MediaView for kind 1; chips holds a ChipGroup
        // or the ad view, and extraView holds the time text or a plain view.
        this.media = imageView;
        this.chips = chips;
        this.subtitleText = subtitleText;
        this.extraView = timeText;
    }

    public Converters(NativeAdView root, TextView titleText, View timeText, TextView subtitleText, MediaView mediaView, NativeAdView adView) {
        kind = 1;
        this.root = root;
        this.titleText = titleText;
        this.extraView = timeText;
        this.subtitleText = subtitleText;
        this.media = mediaView;
        this.chips = adView;
    }
}
