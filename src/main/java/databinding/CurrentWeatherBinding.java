/*
 * Holds the views of the current-weather header in final fields set only by the constructor. The
 * class finds no views itself, so which views it holds is up to the caller.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import com.github.matteobattilana.weather.WeatherView;
import com.valletec.galretor.ui.screen.main.view.CurrentDateTextView;
import com.valletec.galretor.ui.screen.main.view.CurrentTimeTextView;

/**
 * The current-weather header of the main page (CurrentWeatherItem, layout item_current_weather). The root is the WeatherView itself, also kept as weatherView.
 */
public final class CurrentWeatherBinding implements ui.BindingViewHolder {

    // Root type
    public final WeatherView root;

    /**
     * Answers ui.BindingViewHolder with the root passed to the constructor.
     */
    @Override
    public View getRoot() {
        return root;
    }

    public final ImageView countryImageView;
    public final CurrentDateTextView dateView;
    public final TextView cityText;
    public final CurrentTimeTextView timeView;
    /**
     * A ConstraintLayout Barrier positions other views in the layout and draws nothing itself.
     */
    public final Barrier temperatureBarrier;
    public final ImageView actionArea;
    public final WeatherView weatherView;

    /**
     * Copies each argument into its like-named field without checks; a null argument is stored as
     * is and shows up only when that field is used.
     */
    public CurrentWeatherBinding(WeatherView root, ImageView countryImageView, CurrentDateTextView dateView, TextView cityText, CurrentTimeTextView timeView, Barrier temperatureBarrier, ImageView actionArea, WeatherView weatherView) {
        this.root = root;
        this.countryImageView = countryImageView;
        this.dateView = dateView;
        this.cityText = cityText;
        this.timeView = timeView;
        this.temperatureBarrier = temperatureBarrier;
        this.actionArea = actionArea;
        this.weatherView = weatherView;
    }
}
