/*
 * Displays one forecast hour: its time in the given zone, description, temperature, a Glide-loaded
 * icon and, when above zero, a precipitation percentage. createViewBinding finds the five child
 * views. bindItem fills them from the stored HourlyWeather on every bind, so a recycled row never
 * keeps the previous hour's values.
 */
package app.forecast;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestManager;
import com.valletec.galretor.ui.screen.main.view.FormattedTimeTextView;
import com.valletec.galretor.ui.shared.view.UnitsTextView;

import java.util.TimeZone;

import app.ui.items.BindingItem;
import checks.NullChecks;
import databinding.HourlyWeatherBinding;
import app.model.weather.HourlyWeather;
import viewholder.BindingViewHolder;
import views.AppUtils;

public final class HourlyWeatherItem extends BindingItem<HourlyWeatherBinding> {
	// instance fields
	public final RequestManager imageLoader;
	public final HourlyWeather hourlyWeather;
	/**
	 * Used by the time view so the hour shows in the forecast location's zone.
	 */
	public final TimeZone timeZone;

	@Override
	public int getLayoutResource() {
		return 2131558479;
	}

	@Override
	public int getSpanSize(int spanCount, int position) {
		return 1;
	}

	@Override
	public BindingViewHolder createViewBinding(View view) {
		NullChecks.parameterNotNull(view, "view");
		// tempId tracks the id being looked up, so the exception names the first missing child
		// view.
		int tempId = 2131362033;
		TextView description = (TextView) AppUtils.findChildViewById(view, 2131362033);
		if (description != null) {
			tempId = 2131362162;
			ImageView icon = (ImageView) AppUtils.findChildViewById(view, 2131362162);
			if (icon != null) {
				tempId = 2131362431;
				TextView precipitation = (TextView) AppUtils.findChildViewById(view, 2131362431);
				if (precipitation != null) {
					tempId = 2131362571;
					UnitsTextView temperature = (UnitsTextView) AppUtils.findChildViewById(view, 2131362571);
					if (temperature != null) {
						tempId = 2131362596;
						FormattedTimeTextView time = (FormattedTimeTextView) AppUtils.findChildViewById(view, 2131362596);
						if (time != null) {
							return new HourlyWeatherBinding((ConstraintLayout) view, description, icon, precipitation, temperature, time);
						}
					}
				}
			}
		}

		String resourceName = view.getResources().getResourceName(tempId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void bindItem(BindingViewHolder binding, int position) {
		HourlyWeatherBinding hourlyWeatherBinding = (HourlyWeatherBinding) binding;
		NullChecks.parameterNotNull(hourlyWeatherBinding, "viewBinding");
		NullChecks.parameterNotNull(hourlyWeatherBinding, "viewBinding");
		Context context = hourlyWeatherBinding.root.getContext();
		hourlyWeatherBinding.time.setEpochSeconds(hourlyWeather.epochSeconds);
		hourlyWeatherBinding.time.setTimeZone(timeZone);
		hourlyWeatherBinding.description.setText(hourlyWeather.description);
		hourlyWeatherBinding.temperature.setValue(hourlyWeather.temp);
		// The description doubles as the icon's content description for accessibility.
		hourlyWeatherBinding.icon.setContentDescription(hourlyWeather.description);
		// The icon loads asynchronously from the URL into the image view through the shared
		// RequestManager.
		imageLoader.load(hourlyWeather.iconUrl).into(hourlyWeatherBinding.icon);
		Integer precipitation = hourlyWeather.precipitation;
		// Shown only when precipitation is present and positive; for example 40 is formatted
		// through a string resource with the value as its argument.
		if (precipitation != null && (precipitation.intValue() > 0)) {
			hourlyWeatherBinding.precipitation.setVisibility(View.VISIBLE);
			String text = context.getString(2131953943, precipitation);
			NullChecks.valueNotNull(text, "context.getString(R.string.percentage_template, precipitation)");
			hourlyWeatherBinding.precipitation.setText(text);
		} else {
			// Hiding is needed because rows are recycled, and a reused view may still be VISIBLE
			// from an earlier hour; GONE also removes its space.
			hourlyWeatherBinding.precipitation.setVisibility(View.GONE);
		}
	}

	public HourlyWeatherItem(HourlyWeather hourlyWeather, TimeZone timeZone, RequestManager imageLoader) {
		super();
		NullChecks.parameterNotNull(hourlyWeather, "hourlyWeather");
		NullChecks.parameterNotNull(timeZone, "timeZone");
		this.hourlyWeather = hourlyWeather;
		this.timeZone = timeZone;
		this.imageLoader = imageLoader;
	}
}
