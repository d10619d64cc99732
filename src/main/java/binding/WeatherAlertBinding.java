/*
 * Groups the views of the weather-alert dialog as public fields for callers to fill. The views are
 * passed in already found, and getRoot returns the ConstraintLayout that holds them.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the weather-alert dialog (layout dialog_weather_alert): title, body, start and end times,
 * source text and source image.
 */
public final class WeatherAlertBinding implements ui.BindingViewHolder {
    public final ConstraintLayout root;
    public final TextView bodyText;
    public final View divider;
    public final TextView endTimeText;
    public final View headerBackground;
    public final ImageView imageView;
    public final TextView sourceText;
    public final TextView startTimeText;
    public final View titleDivider;
    public final TextView titleText;
    public final Barrier verticalBarrier;

    /**
     * Arguments are stored exactly as given, with no lookup or null check, so each view must go to
     * the parameter of its role. Several parameters share the type TextView or View, so a swapped
     * pair still compiles and fills the wrong part of the dialog.
     */
    public WeatherAlertBinding(ConstraintLayout root, TextView bodyText, View divider, TextView endTimeText, View headerBackground, ImageView imageView, TextView sourceText, TextView startTimeText, View titleDivider, TextView titleText, Barrier verticalBarrier) {
        this.root = root;
        this.bodyText = bodyText;
        this.divider = divider;
        this.endTimeText = endTimeText;
        this.headerBackground = headerBackground;
        this.imageView = imageView;
        this.sourceText = sourceText;
        this.startTimeText = startTimeText;
        this.titleDivider = titleDivider;
        this.titleText = titleText;
        this.verticalBarrier = verticalBarrier;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
