/*
 * Holds the views of one daily forecast row. bind finds the date, description, icon and the two
 * temperature views under an inflated row and passes them, with the root, to the constructor. The
 * temperature views are cast to UnitsTextView, so a layout that places plain TextViews under those
 * ids is rejected in bind.
 */
package app.ui.binding;

import android.view.View;

import com.valletec.galretor.R;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.valletec.galretor.ui.shared.view.UnitsTextView;

/**
 * One day of the main page's daily section (DailyWeatherSection.FlowItem, layout item_daily_weather).
 */
public final class DailyWeatherBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    /**
     * Returns the same ConstraintLayout that bind received as its argument.
     */
    @Override
    public View getRoot() {
        return root;
    }

    public final TextView dateText;
    public final TextView descriptionText;
    public final ImageView iconImage;
    public final UnitsTextView maxTemperatureText;
    public final UnitsTextView minTemperatureText;

    /**
     * Stores the views unchecked; only bind verifies that each one exists.
     */
    public DailyWeatherBinding(ConstraintLayout root, TextView dateText, TextView descriptionText, ImageView iconImage, UnitsTextView maxTemperatureText, UnitsTextView minTemperatureText) {
        this.root = root;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.maxTemperatureText = maxTemperatureText;
        this.minTemperatureText = minTemperatureText;
    }

    /** Looks up the views of the inflated layout; a missing one throws, naming its id. */
    public static DailyWeatherBinding bind(View view) {
        // Lookups run in field order, and the first null ends bind with an exception naming that
        // id. For example, with daily_icon_image absent, the date and description are found, the
        // third check throws, and the temperature views are never searched.
        TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.daily_date_text);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.daily_date_text));
        }
        TextView descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.daily_description_text);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.daily_description_text));
        }
        ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.daily_icon_image);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.daily_icon_image));
        }
        // This explicit cast throws ClassCastException if the view under this id is an ordinary
        // TextView.
        UnitsTextView maxTemperatureText = (UnitsTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.daily_max_temperature_text);
        if (maxTemperatureText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.daily_max_temperature_text));
        }
        UnitsTextView minTemperatureText = (UnitsTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.daily_min_temperature_text);
        if (minTemperatureText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.daily_min_temperature_text));
        }
        // The view passed in must itself be the row's ConstraintLayout, not a parent of it.
        return new DailyWeatherBinding((ConstraintLayout) view, dateText, descriptionText, iconImage, maxTemperatureText, minTemperatureText);
    }
}
