/*
 * Reads one JSON object into an OWMDailyWeather and writes one back out, with a delegate adapter
 * from the shared Moshi instance for each property. fromJson matches keys against a fixed options
 * table and passes each value to its delegate. It also records in a bitmask which of the five
 * properties appeared. When all five appeared it calls the primary constructor; otherwise it calls
 * a reflected defaults constructor, cached in constructorRef, and passes it the mask.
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

public class OWMDailyWeatherJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OWMDailyWeather>() {
  /**
   * Key order fixes the indexes selectName returns (dt 0, temp 1, weather 2, wind_speed 3,
   * wind_deg 4), and each index is also the mask bit that fromJson clears for that key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dt", "temp", "weather",
      "wind_speed", "wind_deg")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "dt")

  private val tempAdapter: JsonAdapter<OWMTemp> = moshi.adapter(OWMTemp::class.java, emptySet(),
      "temp")

  private val weatherListAdapter: JsonAdapter<List<OWMWeather>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OWMWeather::class.java), emptySet(),
      "weather")

  private val windSpeedAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "windSpeed")

  private val windDegreesAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "windDegrees")

  @Volatile
  private var constructorRef: Constructor<OWMDailyWeather>? = null

  override fun fromJson(reader: JsonReader): OWMDailyWeather {
    var dt: Long = 0L
    var temp: OWMTemp? = null
    var weather: List<OWMWeather>? = null
    var windSpeed: Float = 0.0F
    var windDegrees: Int = 0
    // Each field that was read clears its bit; a fully cleared mask means no defaults are needed
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside options are dropped together with their whole value, nested objects
          // included, so extra fields in the payload do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null result stops the read with an error that names property dt and JSON key dt; a
          // repeated key overwrites the earlier value, and clearing the same bit twice changes
          // nothing.
          dt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dt", "dt", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          temp = tempAdapter.fromJson(reader) ?: throw Util.unexpectedNull("temp", "temp", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          weather = weatherListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weather",
              "weather", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          windSpeed = windSpeedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("windSpeed",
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
    // 0xffffffe0 is -1 with its low five bits cleared, so the check holds only when every key was
    // seen. Example: dt, temp and weather without the wind keys leaves bits 3 and 4 set, the mask
    // is 0xfffffff8, and the else branch runs.
    return if (mask0 == 0xffffffe0.toInt()) {
      OWMDailyWeather(
        dt = dt,
        temp = temp as OWMTemp,
        weather = weather as List<OWMWeather>,
        windSpeed = windSpeed,
        windDegrees = windDegrees
      )
    } else {
      // Some fields are missing: let the defaults constructor fill them in
      val localConstructor: Constructor<OWMDailyWeather> = this.constructorRef ?:
          OWMDailyWeather::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          OWMTemp::class.java, List::class.java, Float::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, where each set bit makes
      // that parameter take OWMDailyWeather's default and ignore the zero or null placeholder,
      // then null for the DefaultConstructorMarker slot.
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

  override fun toJson(writer: JsonWriter, value_: OWMDailyWeather?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dt")
    LongStringWriter.writeLongString(value_.dt, longAdapter, writer, "temp")
    tempAdapter.toJson(writer, value_.temp)
    writer.name("weather")
    weatherListAdapter.toJson(writer, value_.weather)
    writer.name("wind_speed")
    WeatherLabelRenderer.drawLabel(value_.windSpeed, windSpeedAdapter, writer, "wind_deg")
    IntWriter.writeInt(value_.windDegrees, windDegreesAdapter, writer)
  }

  override fun toString(): String = "GeneratedJsonAdapter(OWMDailyWeather)"
}
