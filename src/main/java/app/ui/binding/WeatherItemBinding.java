/*
 * Finds the eight child views of a current-weather card and holds them as public final fields,
 * together with the card's ConstraintLayout root. The static bind looks each one up by id in a
 * fixed order and throws on the first one that is absent, so a binding made by bind has no null
 * field. The public constructor skips those checks and stores what it is given. getRoot returns
 * the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valletec.galretor.R;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.valletec.galretor.ui.shared.view.UnitsTextView;

/**
 * The current-weather details card of the main page (WeatherItemDelegate, R.layout.weather_item):
 * temperatures, description, icon and animation.
 */
public final class WeatherItemBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public final UnitsTextView temp;
    public final UnitsTextView feelsLike;
    public final UnitsTextView high;
    public final UnitsTextView low;
    public final TextView label;
    public final TextView description;
    public final ImageView icon;
    public final LottieAnimationView lottie;

    public WeatherItemBinding(ConstraintLayout root, UnitsTextView temp, UnitsTextView feelsLike, UnitsTextView high, UnitsTextView low, TextView label, TextView description, ImageView icon, LottieAnimationView lottie) {
        this.root = root;
        this.temp = temp;
        this.feelsLike = feelsLike;
        this.high = high;
        this.low = low;
        this.label = label;
        this.description = description;
        this.icon = icon;
        this.lottie = lottie;
    }

    /** Looks up the views of the inflated layout; a missing one throws, naming its id. */
    public static WeatherItemBinding bind(View view) {
        // Lookups run in field order. findChildViewById searches below the given view, so each id
        // must sit inside this card and not elsewhere on the screen.
        UnitsTextView temp = ViewBindings.findChildViewById(view, R.id.weather_item_temp);
        if (temp == null) {
            // getResourceName turns the id into its package:type/name form for the message.
            // Checking stops at the first missing view, so a layout lacking both temp and low
            // reports only temp.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.weather_item_temp));
        }
        UnitsTextView feelsLike = ViewBindings.findChildViewById(view, R.id.weather_item_feels_like);
        if (feelsLike == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.weather_item_feels_like));
        }
        UnitsTextView high = ViewBindings.findChildViewById(view, R.id.weather_item_high);
        if (high == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.weather_item_high));
        }
        UnitsTextView low = ViewBindings.findChildViewById(view, R.id.weather_item_low);
        if (low == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.weather_item_low));
        }
        TextView label = ViewBindings.findChildViewById(view, R.id.weather_item_label);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.weather_item_label));
        }
        TextView description = ViewBindings.findChildViewById(view, R.id.weather_item_description);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.weather_item_description));
        }
        ImageView icon = ViewBindings.findChildViewById(view, R.id.weather_item_icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.weather_item_icon));
        }
        // The result type comes from the declared variable, so a view with this id that is not a
        // LottieAnimationView fails with ClassCastException instead of the missing-view message.
        LottieAnimationView lottie = ViewBindings.findChildViewById(view, R.id.weather_item_lottie);
        if (lottie == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.weather_item_lottie));
        }
        // Reached only after all eight lookups succeed. The cast requires the view passed to bind
        // to be a ConstraintLayout, or it throws ClassCastException.
        return new WeatherItemBinding((ConstraintLayout) view, temp, feelsLike, high, low, label, description, icon, lottie);
    }
}
