/*
 * Maps a numeric weather icon code and a wind speed to a WeatherCondition. The code picks a base
 * condition, then wind overrides it: strong wind turns any condition into HURRICANE, and moderate
 * wind turns CLEAR into WINDY.
 */
package weather;

import java.util.Objects;

import app.model.type.WeatherCondition;

import model.units.UnitSystem;

import app.model.weather.Speed;

public final class WeatherConditionMapper {
    public static final WeatherCondition toCondition(int iconNumber, Speed wind) {
        WeatherCondition condition;
        switch (iconNumber) {
            case 32:
                condition = WeatherCondition.WINDY;
                break;
            case 11:
                condition = WeatherCondition.FOG;
                break;
            case 8:
                condition = WeatherCondition.CLOUDY;
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 35:
            case 36:
            case 37:
            case 38:
                condition = WeatherCondition.PARTLY_CLOUDY;
                break;
            case 12:
            case 13:
            case 14:
            case 18:
            case 39:
            case 40:
                condition = WeatherCondition.RAIN;
                break;
            case 15:
            case 16:
            case 17:
            case 41:
            case 42:
                condition = WeatherCondition.THUNDERSTORM;
                break;
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 29:
            case 31:
            case 43:
            case 44:
                condition = WeatherCondition.SNOW;
                break;
            // Codes 1, 2, 30, 33, 34 and every code not listed above fall to CLEAR, so they can
            // still become WINDY.
            case 1:
            case 2:
            case 30:
            case 33:
            case 34:
            default:
                condition = WeatherCondition.CLEAR;
                break;
        }
        float windMph;
        if (wind.units == UnitSystem.IMPERIAL) {
            windMph = wind.value;
        } else {
            Objects.requireNonNull(UnitSystem.Companion);
            windMph = wind.value * 2.23694F;
        }
        final double windMphDouble = windMph;
        // Checked first and for every condition; since HURRICANE is never CLEAR, the WINDY check
        // below cannot undo it.
        if (windMphDouble >= 74) condition = WeatherCondition.HURRICANE;
        // Example: code 1 with a non-imperial speed of 10 gives 22.37 mph, which is at least 15
        // but below 74, so CLEAR becomes WINDY.
        if (condition == WeatherCondition.CLEAR && windMphDouble >= 15) {
            condition = WeatherCondition.WINDY;
        }
        return condition;
    }
}
