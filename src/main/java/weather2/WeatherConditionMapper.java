/*
 * Picks a weather condition from the code's range, then lets wind speed override it. Wind of 74
 * mph or more gives HURRICANE whatever the code, and a CLEAR result with at least 15 mph becomes
 * WINDY. Wind is converted to mph first unless its units are imperial.
 */
package weather2;

import java.util.Objects;

import app.model.type.WeatherCondition;

import app.model.weather.Speed;

import model.units.UnitSystem;

import kotlin.ranges.IntRange;

/**
 * Maps a numeric weather condition code and the wind speed to a {@link WeatherCondition}.
 */
public final class WeatherConditionMapper {
    public static final WeatherConditionMapper Companion = null;
    public static final IntRange thunderRange = new IntRange(200, 299);
    public static final IntRange drizzleRange = new IntRange(300, 399);
    public static final IntRange rainRange = new IntRange(500, 599);
    public static final IntRange snowRange = new IntRange(600, 699);

    /**
     * windSpeed must not be null. A null code, a 700s code other than 741 or 781, or any code
     * outside the listed ranges falls through to CLEAR, and the wind checks below can still change
     * that result.
     */
    public static WeatherCondition mapCondition(Integer conditionCode, Speed windSpeed) {
        WeatherCondition result;

        if (conditionCode != null && thunderRange.contains(conditionCode.intValue())) {
            result = WeatherCondition.THUNDERSTORM;
        } else if ((conditionCode != null && drizzleRange.contains(conditionCode.intValue())) || (conditionCode != null && rainRange.contains(conditionCode.intValue()))) {
            result = WeatherCondition.RAIN;
        } else if (conditionCode != null && snowRange.contains(conditionCode.intValue())) {
            result = WeatherCondition.SNOW;
        } else if (conditionCode != null && conditionCode.intValue() == 741) {
            result = WeatherCondition.FOG;
        } else if (conditionCode != null && conditionCode.intValue() == 781) {
            result = WeatherCondition.TORNADO;
        } else if ((conditionCode != null && conditionCode.intValue() == 801) || (conditionCode != null && conditionCode.intValue() == 802)) {
            result = WeatherCondition.PARTLY_CLOUDY;
        } else if ((conditionCode != null && conditionCode.intValue() == 803) || (conditionCode != null && conditionCode.intValue() == 804)) {
            result = WeatherCondition.CLOUDY;
        } else {
            result = WeatherCondition.CLEAR;
        }

        float windSpeedMph;
        if (windSpeed.units == UnitSystem.IMPERIAL) {
            windSpeedMph = windSpeed.value;
        } else {
            UnitSystem.Companion companion = UnitSystem.Companion;
            float speedValue = windSpeed.value;
            Objects.requireNonNull(companion);
            // metres per second to miles per hour
            windSpeedMph = speedValue * 2.23694F;
        }

        // Example: 35 m/s is 35 × 2.23694 ≈ 78.3 mph, so even a thunderstorm code (200–299) ends
        // up as HURRICANE.
        if (windSpeedMph >= 74) {
            result = WeatherCondition.HURRICANE;
        }

        // Example: code 800 with 8 m/s (about 17.9 mph) gives WINDY, while code 500 with the same
        // wind stays RAIN.
        return (result != WeatherCondition.CLEAR || windSpeedMph < 15) ? result : WeatherCondition.WINDY;
    }
}
