/*
 * Adapts an Iterable of HourlyWeather to Kotlin's Grouping, keyed by each item's description, so
 * MostCommonConditionItem can count how often each description occurs.
 */
package app.forecast;

import kotlin.collections.Grouping;
import app.model.weather.HourlyWeather;

import java.util.Iterator;

public final class MappedValueSource implements Grouping {
	// instance fields
	public final Iterable items;

	@Override
	public Object keyOf(Object hourlyWeather) {
		return ((HourlyWeather) hourlyWeather).description;
	}

	public MappedValueSource(Iterable items) {
		this.items = items;
	}

	@Override
	public Iterator<HourlyWeather> sourceIterator() {
		return items.iterator();
	}
}
