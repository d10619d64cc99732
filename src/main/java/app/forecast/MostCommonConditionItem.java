/*
 * Shows a single text line: a styled label followed by the most frequent weather description in
 * the hourly list. bindItem counts descriptions through MappedValueSource and
 * AppUtilsKt.eachCount, then picks the highest count on each bind.
 */
package app.forecast;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.items.BindingItem;
import checks.NullChecks;
import app.ui.binding.TextPairBinding;
import app.model.weather.HourlyWeather;
import app.ui.AppUtilsKt;
import viewholder.BindingViewHolder;

public final class MostCommonConditionItem extends BindingItem<TextPairBinding> {
	// instance fields
	public final List<HourlyWeather> hourlyWeatherList;

	@Override
	public int getLayoutResource() {
		return 2131558480;
	}

	@Override
	public BindingViewHolder createViewBinding(View view) {
		NullChecks.parameterNotNull(view, "view");
		// The inflated root itself is the TextView, and it fills both binding slots.
		TextView textView = (TextView) view;
		return new TextPairBinding(textView, textView);
	}

	@Override
	public void bindItem(BindingViewHolder binding, int position) {
		TextPairBinding textPairBinding = (TextPairBinding) binding;
		NullChecks.parameterNotNull(textPairBinding, "viewBinding");
		NullChecks.parameterNotNull(textPairBinding, "viewBinding");
		Context context = textPairBinding.titleText.getContext();
		List<HourlyWeather> values = hourlyWeatherList;
		Map map = AppUtilsKt.eachCount(new MappedValueSource(values));
		// Pick the description with the highest count; the first one wins on ties
		Iterator iterator = ((LinkedHashMap) map).entrySet().iterator();
		// An empty list yields no entry, so mostCommon stays null and only the label is shown.
		// Example: counts {Cloudy=3, Rain=3, Clear=1} keep Cloudy, because only a strictly larger
		// count replaces the current pick.
		Object next = iterator.hasNext() ? iterator.next() : null;
		if (next != null) {
			if (iterator.hasNext()) {
				int maxCount = ((Number) ((Map.Entry) next).getValue()).intValue();
				do {
					Object candidate = iterator.next();
					int count = ((Number) ((Map.Entry) candidate).getValue()).intValue();
					if (maxCount < count) {
						next = candidate;
						maxCount = count;
					}
				} while (iterator.hasNext());
			}
		}

		Map.Entry entry = (Map.Entry) next;
		String mostCommon = entry != null ? (String) entry.getKey() : null;

		TextView textView = textPairBinding.subtitleText;
		SpannableStringBuilder builder = new SpannableStringBuilder();
		// The span starts at the builder's length before the label is appended and ends after it,
		// so only the label is styled and the description appended later is not.
		StyleSpan span = new StyleSpan(1);
		int length = builder.length();
		builder.append(context.getString(2131951960));
		builder.setSpan(span, length, builder.length(), 17);
		textView.setText(builder.append(mostCommon != null ? mostCommon : ""));
	}

	public MostCommonConditionItem(List<HourlyWeather> hourlyWeatherList) {
		super();
		NullChecks.parameterNotNull(hourlyWeatherList, "hourlyWeatherList");
		this.hourlyWeatherList = hourlyWeatherList;
	}
}
