/*
 * Converts one JSON object to and from OWMHourlyWeather. fromJson reads keys in the same
 * index-and-bitmask scheme as the daily adapter. Here temp is a plain float, so one float delegate
 * serves both temp and wind_speed. Keys that are absent fall back, through the cached defaults
 * constructor, to the defaults declared on OWMHourlyWeather.
 */
package com.valletec.galretor.model.dto.network.openweathermap

import ads.IntWriter
import ads.LongStringWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.model.weather.WeatherLabelRenderer
import java.lang.reflect.Constructor

public class OWMHourlyWeatherJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OWMHourlyWeather>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dt", "temp", "weather",
      "wind_speed", "wind_deg")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "dt")

  /**
   * Shared by temp and windSpeed because both are primitive floats; the "temp" argument is only
   * the name this lookup is registered under.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "temp")

  private val weatherListAdapter: JsonAdapter<List<OWMWeather>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OWMWeather::class.java), emptySet(),
      "weather")

  private val windDegreesAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "windDegrees")

  @Volatile
  private var constructorRef: Constructor<OWMHourlyWeather>? = null

  /**
   * Expects the reader at the start of an object and leaves it past the closing brace; a
   * non-object value fails at beginObject.
   */
  override fun fromJson(reader: JsonReader): OWMHourlyWeather {
    var dt: Long = 0L
    var temp: Float = 0.0F
    var weather: List<OWMWeather>? = null
    var windSpeed: Float = 0.0F
    var windDegrees: Int = 0
    // Each field that was read clears its bit; a fully cleared mask means no defaults are needed
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          dt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dt", "dt", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // temp is read as a number here, so a nested object under "temp" reaches the float
          // adapter instead of being skipped.
          temp = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("temp", "temp", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          weather = weatherListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weather",
              "weather", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          windSpeed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("windSpeed",
              "wind_speed", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          windDegrees = windDegreesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("windDegrees",
              "wind_deg", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Example: a payload with only dt clears bit 0 alone, so the mask is 0xfffffffe. The defaults
    // constructor then yields temp 0f, an empty weather list, windSpeed 0f and windDegrees 0.
    return if (mask0 == 0xffffffe0.toInt()) {
      OWMHourlyWeather(
        dt = dt,
        temp = temp,
        weather = weather as List<OWMWeather>,
        windSpeed = windSpeed,
        windDegrees = windDegrees
      )
    } else {
      // Some fields are missing: let the defaults constructor fill them in
      val localConstructor: Constructor<OWMHourlyWeather> = this.constructorRef ?:
          OWMHourlyWeather::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Float::class.javaPrimitiveType, List::class.java, Float::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The reflected signature (Long, Float, List, Float, Int, then the Int mask and the marker)
      // must match the declared order dt, temp, weather, windSpeed, windDegrees, or
      // getDeclaredConstructor throws.
      localConstructor.newInstance(
          dt,
          temp,
          weather,
          windSpeed,
          windDegrees,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected outright; callers that need JSON null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: OWMHourlyWeather?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dt")
    LongStringWriter.writeLongString(value_.dt, longAdapter, writer, "temp")
    // temp is passed with its float delegate, the writer and the literal "weather", in the same
    // value, adapter, writer, key pattern used for dt.
    WeatherLabelRenderer.drawLabel(value_.temp, floatAdapter, writer, "weather")
    weatherListAdapter.toJson(writer, value_.weather)
    writer.name("wind_speed")
    WeatherLabelRenderer.drawLabel(value_.windSpeed, floatAdapter, writer, "wind_deg")
    IntWriter.writeInt(value_.windDegrees, windDegreesAdapter, writer)
  }

  override fun toString(): String = "GeneratedJsonAdapter(OWMHourlyWeather)"
}
