package effects;

/**
 * The rain and snow drawn over the current-weather header by its WeatherView. CurrentWeatherItem
 * takes the one instance and picks the precipitation from the weather type itself.
 */
public final class WeatherEffects {
    public static final WeatherEffects INSTANCE = new WeatherEffects();

    private WeatherEffects() {
    }
}
