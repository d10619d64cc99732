/*
 * Contract for a weather data source written as Kotlin suspend functions. Each method takes a
 * latitude and a longitude as floats plus a Continuation, and the Object it returns is either the
 * result or the coroutine suspension marker. Kotlin callers call the methods as suspend functions;
 * Java callers must supply the Continuation.
 */
package app.weather.source;

import com.valletec.galretor.model.domain.weather.WidgetCurrentWeather;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import app.model.weather.Alert;
import app.model.weather.CurrentWeather;
import app.model.weather.DailyWeather;
import app.model.weather.FullDailyWeather;
import app.model.weather.HourlyWeather;
import app.model.weather.WeatherSummary;

public abstract interface WeatherSource {
    /**
     * The result type is the Continuation's type argument, here a list of Alert.
     */
    public abstract Object fetchHourlyForecasts(float latitude, float longitude, Continuation<? super List<Alert>> continuation);

    public abstract Object fetchAlerts(float latitude, float longitude, Continuation<? super List<DailyWeather>> continuation);

    public abstract Object fetchMoonPhase(float latitude, float longitude, Continuation<? super CurrentWeather> continuation);

    public abstract Object fetchWeeklyForecasts(float latitude, float longitude, Continuation<? super List<HourlyWeather>> continuation);

    /**
     * The only method with a time argument, a long passed after the coordinates.
     */
    public abstract Object fetchWeatherAt(float latitude, float longitude, long time, Continuation<? super FullDailyWeather> continuation);

    public abstract Object fetchPollenCounts(float latitude, float longitude, Continuation<? super List<FullDailyWeather>> continuation);

    /**
     * Resolves to Unit, so callers learn of completion or failure but receive no value.
     */
    public abstract Object fetchAndCacheWeather(float latitude, float longitude, Continuation<? super Unit> continuation);

    public abstract Object fetchCurrentConditions(float latitude, float longitude, Continuation<? super WeatherSummary> continuation);

    public abstract Object fetchCurrentWeather(float latitude, float longitude, Continuation<? super WidgetCurrentWeather> continuation);

    public abstract Object fetchDailyForecasts(float latitude, float longitude, Continuation<? super List<HourlyWeather>> continuation);
}
