/*
 * Converts the object holding the hourly and daily arrays to and from OWMOneCallWeather. Each
 * array goes through a list adapter whose elements use the hourly or daily adapter. A two-bit mask
 * records which keys appeared. A key that is absent gets the empty-list default through a
 * reflected, cached defaults constructor.
 */
package com.valletec.galretor.model.dto.network.openweathermap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OWMOneCallWeatherJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OWMOneCallWeather>() {
  /**
   * selectName returns 0 for hourly and 1 for daily, matching mask bits 0 and 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hourly", "daily")

  private val hourlyListAdapter: JsonAdapter<List<OWMHourlyWeather>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OWMHourlyWeather::class.java), emptySet(),
      "hourlyWeatherList")

  private val dailyListAdapter: JsonAdapter<List<OWMDailyWeather>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OWMDailyWeather::class.java), emptySet(),
      "dailyWeatherList")

  @Volatile
  private var constructorRef: Constructor<OWMOneCallWeather>? = null

  override fun fromJson(reader: JsonReader): OWMOneCallWeather {
    // Both stay null when their key is absent; that null only reaches the constructor with its
    // mask bit set, so the emptyList() default replaces it.
    var hourlyWeatherList: List<OWMHourlyWeather>? = null
    var dailyWeatherList: List<OWMDailyWeather>? = null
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
          // An explicit JSON null fails the read rather than giving an empty list; only a missing
          // key gets the default.
          hourlyWeatherList = hourlyListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hourlyWeatherList", "hourly", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          dailyWeatherList = dailyListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("dailyWeatherList", "daily", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared. Example: a body with only "daily" leaves the
    // mask at 0xfffffffd, so hourlyWeatherList defaults to emptyList().
    return if (mask0 == 0xfffffffc.toInt()) {
      OWMOneCallWeather(
        hourlyWeatherList = hourlyWeatherList as List<OWMHourlyWeather>,
        dailyWeatherList = dailyWeatherList as List<OWMDailyWeather>
      )
    } else {
      // Some fields are missing: let the defaults constructor fill them in
      val localConstructor: Constructor<OWMOneCallWeather> = this.constructorRef ?:
          OWMOneCallWeather::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          hourlyWeatherList,
          dailyWeatherList,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OWMOneCallWeather?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written in every case, even for empty lists, and endObject closes the object.
    writer.beginObject()
    writer.name("hourly")
    hourlyListAdapter.toJson(writer, value_.hourlyWeatherList)
    writer.name("daily")
    dailyListAdapter.toJson(writer, value_.dailyWeatherList)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OWMOneCallWeather)"
}
