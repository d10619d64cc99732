/*
 * Holds the eleven views of the day or night card. The constructor sets them once, so the code
 * that fills the card reads them by field, and getRoot returns the card itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.ui.screen.main.view.FormattedTimeTextView;
import com.valletec.galretor.ui.shared.view.UnitsTextView;

/**
 * Views of the day or night half of a full daily forecast (layout item_day_night_weather).
 */
public final class DayNightWeatherBinding implements ui.BindingViewHolder {
    public final MaterialCardView root;
    public final View background;
    public final LottieAnimationView animation;
    public final TextView description;
    public final UnitsTextView feelsLike;
    public final TextView dayNightLabel;
    public final ImageView icon;
    public final TextView precipitation;
    public final ImageView todayIcon;
    /**
     * time and the two temperature fields are typed with the app's own view classes, so the views
     * passed for them must be of those classes, not plain TextViews.
     */
    public final FormattedTimeTextView time;
    public final UnitsTextView temperature;

    /**
     * Nothing checks the arguments; the fields keep whatever references are passed, null included.
     */
    public DayNightWeatherBinding(MaterialCardView root, View background, LottieAnimationView animation, TextView description, UnitsTextView feelsLike, TextView dayNightLabel, ImageView icon, TextView precipitation, ImageView todayIcon, FormattedTimeTextView time, UnitsTextView temperature) {
        this.root = root;
        this.background = background;
        this.animation = animation;
        this.description = description;
        this.feelsLike = feelsLike;
        this.dayNightLabel = dayNightLabel;
        this.icon = icon;
        this.precipitation = precipitation;
        this.todayIcon = todayIcon;
        this.time = time;
        this.temperature = temperature;
    }

    /**
     * Returns root typed only as View; callers that need MaterialCardView methods use the root
     * field instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
