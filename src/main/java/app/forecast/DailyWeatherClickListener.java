package app.forecast;

import android.content.Context;
import android.view.View;

import com.valletec.galretor.ui.screen.fulldailyweather.FullDailyWeatherActivity;

import app.pokemon.views.DailyWeatherSection;
import app.ui.binding.DailyWeatherBinding;

/**
 * A tap on a day of the main page's daily section: opens the full daily weather of that day, with
 * the section's other days to page through.
 */
public final class DailyWeatherClickListener implements View.OnClickListener {
    public final DailyWeatherSection.FlowItem item;
    public final Context context;
    public final DailyWeatherBinding binding;

    public DailyWeatherClickListener(DailyWeatherSection.FlowItem item, Context context, DailyWeatherBinding binding) {
        this.item = item;
        this.context = context;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        FullDailyWeatherActivity.launch(context, item.address, item.dailyWeather.epochSeconds, item.epochSecondsList);
    }
}
