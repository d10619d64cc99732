/*
 * Holds the views of one hourly row in final fields filled only by the constructor. The class has
 * no bind or inflate, so callers supply the views.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.valletec.galretor.ui.screen.main.view.FormattedTimeTextView;
import com.valletec.galretor.ui.shared.view.UnitsTextView;

/**
 * Views of one hourly forecast row (layout item_hourly_weather).
 */
public final class HourlyWeatherBinding implements ui.BindingViewHolder {
    public final ConstraintLayout root;
    public final TextView description;
    public final ImageView icon;
    public final TextView precipitation;
    /**
     * temperature is a UnitsTextView, unlike the plain TextView fields around it.
     */
    public final UnitsTextView temperature;
    public final FormattedTimeTextView time;

    /**
     * Assigns each argument to its like-named field without null checks.
     */
    public HourlyWeatherBinding(ConstraintLayout root, TextView description, ImageView icon, TextView precipitation, UnitsTextView temperature, FormattedTimeTextView time) {
        this.root = root;
        this.description = description;
        this.icon = icon;
        this.precipitation = precipitation;
        this.temperature = temperature;
        this.time = time;
    }

    /**
     * Returns the ConstraintLayout root, as ui.BindingViewHolder requires.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
