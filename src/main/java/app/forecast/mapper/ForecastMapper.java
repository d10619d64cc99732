/*
 * Converts one daily forecast DTO into a FullDailyWeather. The day half is built from the maxima
 * and the night half from the minima, and sun times, cloud cover, day wind, an air-quality style
 * and an optional UV index are added. The air-and-pollen list is scanned twice: once for the entry
 * named UVIndex and once for AirQuality. Each search matches case-insensitively, takes the first
 * match and gives null when nothing matches. Every temperature is tagged as imperial, and every
 * speed is built with a null second argument and the same trailing argument.
 */
package app.forecast.mapper;

import com.valletec.galretor.R;
import com.valletec.galretor.model.domain.weather.Temperature;
import com.valletec.galretor.model.dto.network.accuweather.AWAirAndPollenValue;
import com.valletec.galretor.model.dto.network.accuweather.AWDailyForecast;
import com.valletec.galretor.model.dto.network.accuweather.AWDailyForecastDay;
import com.valletec.galretor.model.dto.network.accuweather.AWDailyForecastTemperature;

import weather.WeatherConditionMapper;
import model.units.UnitSystem;

import java.util.Iterator;

import app.ui.stats.StyleLoader;

import app.model.weather.DayNightWeather;
import app.model.weather.FullDailyWeather;
import app.model.weather.Speed;
import app.model.weather.UVIndex;
import app.model.weather.Wind;

import text.regex.StringHelper;

public final class ForecastMapper {

    public static FullDailyWeather toForecast(AWDailyForecast input) {
        AWDailyForecastTemperature temperature = input.getTemperature();
        AWDailyForecastTemperature realFeelTemperature = input.getRealFeelTemperature();
        AWDailyForecastDay day = input.getDay();
        AWDailyForecastDay night = input.getNight();
        Iterator<AWAirAndPollenValue> iterator = input.getAirAndPollenValues().iterator();
        AWAirAndPollenValue uvValue;
        // Linear search that stops at the first entry whose name equals UVIndex, ignoring case. If
        // the iterator runs out first, uvValue is set to null and the loop is left by break. Later
        // entries with the same name are never looked at.
        do {
            if (!iterator.hasNext()) {
                uvValue = null;
                break;
            }
            uvValue = iterator.next();
        } while (!StringHelper.equals(uvValue.getName(), "UVIndex", true));
        UVIndex uvIndex;
        if (uvValue != null) {
            // Band selection traced: 4 fails the 0..2 test and lands in 3..5, giving the moderate
            // color. 9 lands in 8..10, giving very high. 11 or more gives extreme. A negative
            // value matches no band and falls through to the default color.
            int value = uvValue.getValue();
            String category = uvValue.getCategory();
            // color resource of the UV index band
            int colorRes = value >= 0 && value <= 2 ? R.color.uv_low
                    : 3 <= value && value <= 5 ? R.color.uv_moderate
                    : 6 <= value && value <= 7 ? R.color.uv_high
                    : 8 <= value && value <= 10 ? R.color.uv_very_high : value >= 11 ? R.color.uv_extreme : R.color.uv_default;
            uvIndex = new UVIndex(value, category, colorRes);
        } else {
            uvIndex = null;
        }
        Iterable<AWAirAndPollenValue> airAndPollenValues = input.getAirAndPollenValues();
        Integer airQualityValue;
        // This second scan repeats the first-match, case-insensitive search, this time for
        // AirQuality. It yields null both when the list itself is null and when no entry has that
        // name.
        if (airAndPollenValues != null) {
            Iterator<AWAirAndPollenValue> airIterator = airAndPollenValues.iterator();
            AWAirAndPollenValue airValue;
            do {
                if (!airIterator.hasNext()) {
                    airValue = null;
                    break;
                }
                airValue = airIterator.next();
            } while (!StringHelper.equals(airValue.getName(), "AirQuality", true));
            if (airValue != null) {
                airQualityValue = airValue.getValue();
            } else {
                airQualityValue = null;
            }
        } else {
            airQualityValue = null;
        }
        // A reading of 0 is treated like a missing entry, so it reaches StyleLoader as null.
        Integer airQuality = airQualityValue != null && airQualityValue.intValue() == 0 ? null : airQualityValue;
        // The day half takes the maximum temperature and maximum real-feel, the day phrase, the
        // precipitation chance and a condition from the day icon and day wind speed, and is
        // flagged true. The night half mirrors it with the minima and night values and is flagged
        // false. Only the day wind feeds the Wind object, together with its direction value.
        return new FullDailyWeather(input.getEpochDate(),
                new DayNightWeather(new Temperature(temperature.getMaximum().getValue(), UnitSystem.IMPERIAL),
                        new Temperature(realFeelTemperature.getMaximum().getValue(), UnitSystem.IMPERIAL), day.getShortPhrase(),
                        day.getPrecipitationProbability(),
                        WeatherConditionMapper.toCondition(day.getIcon(), new Speed(day.getWind().getSpeed().getValue(), null, 2)), true),
                new DayNightWeather(new Temperature(temperature.getMinimum().getValue(), UnitSystem.IMPERIAL),
                        new Temperature(realFeelTemperature.getMinimum().getValue(), UnitSystem.IMPERIAL), night.getShortPhrase(),
                        night.getPrecipitationProbability(),
                        WeatherConditionMapper.toCondition(night.getIcon(), new Speed(night.getWind().getSpeed().getValue(), null, 2)), false),
                input.getSun().getEpochRise(), input.getSun().getEpochSet(), day.getCloudCover(),
                new Wind(new Speed(day.getWind().getSpeed().getValue(), null, 2), day.getWind().getDirection().getValue()),
                StyleLoader.loadStyleForAqi(airQuality), uvIndex);
    }
}
