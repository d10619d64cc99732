package app.model.type;

import com.squareup.moshi.JsonClass;

/**
 * Opts out of a generated JSON adapter, so renaming a constant changes its serialized name.
 */
@JsonClass(generateAdapter = false)
public enum WeatherCondition {
  RAIN,
  SNOW,
  THUNDERSTORM,
  PARTLY_CLOUDY,
  CLOUDY,
  FOG,
  TORNADO,
  CLEAR,
  WINDY,
  HURRICANE
}
