/*
 * Binds one row of the hourly card: bind looks up five child views by id, throws if any is absent,
 * and hands them with the root to the constructor. Callers then read the final fields, and getRoot
 * returns the root.
 */
package databinding;

import android.view.View;

import com.valletec.galretor.R;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.valletec.galretor.ui.screen.main.view.FormattedTimeTextView;
import com.valletec.galretor.ui.shared.view.UnitsTextView;

/**
 * One hour of the main page's hourly card (HourlyForecastCard.HourlyItem, layout item_hourly_forecast).
 */
public final class HourlyItemBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public final UnitsTextView temp;
    public final ImageView icon;
    public final TextView description;
    public final FormattedTimeTextView time;
    public final TextView precipitation;

    /**
     * Stores the views as given; only bind checks them for null.
     */
    public HourlyItemBinding(ConstraintLayout root, UnitsTextView temp, ImageView icon, TextView description, FormattedTimeTextView time, TextView precipitation) {
        this.root = root;
        this.temp = temp;
        this.icon = icon;
        this.description = description;
        this.time = time;
        this.precipitation = precipitation;
    }

    /** Looks up the views of the inflated layout; a missing one throws, naming its id. */
    public static HourlyItemBinding bind(View view) {
        // Each lookup searches the children of view, not view itself. The cast comes before the
        // null check, so a view of the wrong type throws ClassCastException instead of the message
        // below.
        UnitsTextView temp = (UnitsTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hourly_temp);
        if (temp == null) {
            // The message ends with the full resource name of the id, in the package:type/entry
            // form, so the log shows which view the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.hourly_temp));
        }
        // Lookups run in a fixed order, so when several views are missing only the first is
        // reported, here hourly_temp before hourly_icon.
        ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hourly_icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.hourly_icon));
        }
        TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hourly_description);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.hourly_description));
        }
        FormattedTimeTextView time = (FormattedTimeTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hourly_time);
        if (time == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.hourly_time));
        }
        TextView precipitation = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.hourly_precipitation);
        if (precipitation == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.hourly_precipitation));
        }
        // The root must itself be a ConstraintLayout; any other type throws ClassCastException
        // after all five children were found.
        return new HourlyItemBinding((ConstraintLayout) view, temp, icon, description, time, precipitation);
    }
}
