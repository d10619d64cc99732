package visuals;

import app.model.type.WeatherCondition;

import com.valletec.galretor.R;

/**
 * The Lottie animation shown behind a forecast: rain (also for thunderstorms and hurricanes), snow,
 * a clear sky by day or by night, and clouds for everything else.
 */
public final class WeatherBackgrounds {
    private WeatherBackgrounds() {
    }

    public static int animationRes(WeatherCondition weatherType, boolean isDayTime) {
        switch (weatherType) {
            case RAIN:
            case THUNDERSTORM:
            case HURRICANE:
                return R.raw.weather_rain;
            case SNOW:
                return R.raw.weather_snow;
            case CLEAR:
                return isDayTime ? R.raw.weather_clear_day : R.raw.weather_clear_night;
            default:
                return R.raw.weather_cloudy;
        }
    }
}
