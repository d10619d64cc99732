/*
 * Converts between current-weather JSON and OWMCurrentWeather with Moshi, handing each nested
 * object and the weather list to its own adapter from the shared Moshi instance. fromJson walks
 * the object's keys and clears one mask bit for each known key. It then uses the plain constructor
 * when all eight keys were present, or a default-filling reflective constructor otherwise, which
 * it caches after the first lookup. toJson writes all eight keys in a fixed order.
 */
package com.valletec.galretor.model.dto.network.openweathermap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OWMCurrentWeatherJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OWMCurrentWeather>() {
  /**
   * The index of each name, from dt at 0 through snow at 7, is both its when branch in fromJson
   * and its bit in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dt", "main", "sys", "weather",
      "wind", "clouds", "rain", "snow")

  private val dtAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "dt")

  private val mainAdapter: JsonAdapter<OWMMain> = moshi.adapter(OWMMain::class.java, emptySet(),
      "main")

  private val sysAdapter: JsonAdapter<OWMSys> = moshi.adapter(OWMSys::class.java, emptySet(), "sys")

  private val weatherAdapter: JsonAdapter<List<OWMWeather>> =
      moshi.adapter(newParameterizedType(List::class.java, OWMWeather::class.java), emptySet(),
      "weather")

  private val windAdapter: JsonAdapter<OWMWind> = moshi.adapter(OWMWind::class.java, emptySet(),
      "wind")

  private val cloudsAdapter: JsonAdapter<OWMClouds> = moshi.adapter(OWMClouds::class.java,
      emptySet(), "clouds")

  /**
   * These are nullable, so a JSON null for rain or snow is accepted instead of rejected.
   */
  private val rainAdapter: JsonAdapter<OWMRain?> = moshi.adapter(OWMRain::class.java, emptySet(),
      "rain")

  private val snowAdapter: JsonAdapter<OWMSnow?> = moshi.adapter(OWMSnow::class.java, emptySet(),
      "snow")

  @Volatile
  private var constructorRef: Constructor<OWMCurrentWeather>? = null

  override fun fromJson(reader: JsonReader): OWMCurrentWeather {
    // dt starts at 0L rather than null because the reflective constructor takes a primitive long,
    // which cannot receive null. When dt is absent, its set mask bit makes the constructor use the
    // declared default.
    var dt: Long? = 0L
    var main: OWMMain? = null
    var sys: OWMSys? = null
    var weather: List<OWMWeather>? = null
    var wind: OWMWind? = null
    var clouds: OWMClouds? = null
    var rain: OWMRain? = null
    var snow: OWMSnow? = null
    // Each bit starts set and is cleared when its key is read. A duplicate key only overwrites the
    // value, and its bit stays cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any non-null property throws, naming the property and its JSON key.
          dt = dtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dt", "dt", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          main = mainAdapter.fromJson(reader) ?: throw Util.unexpectedNull("main", "main", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sys = sysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sys", "sys", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          weather = weatherAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weather",
              "weather", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          wind = windAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wind", "wind", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          clouds = cloudsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clouds", "clouds",
              reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // There is no null check here. Reading an explicit null still clears the bit, so null is
          // passed on as a read value, which matches the default.
          rain = rainAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          snow = snowAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means all eight low bits were cleared, so every non-null property holds a value
    // read from the JSON and the casts succeed.
    return if (mask0 == 0xffffff00.toInt()) {
      OWMCurrentWeather(
        dt = dt as Long,
        main = main as OWMMain,
        sys = sys as OWMSys,
        weather = weather as List<OWMWeather>,
        wind = wind as OWMWind,
        clouds = clouds as OWMClouds,
        rain = rain,
        snow = snow
      )
    } else {
      // Properties missing from the JSON get their defaults through the synthetic constructor
      val localConstructor: Constructor<OWMCurrentWeather> = this.constructorRef ?:
          OWMCurrentWeather::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          OWMMain::class.java, OWMSys::class.java, List::class.java, OWMWind::class.java,
          OWMClouds::class.java, OWMRain::class.java, OWMSnow::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Example: JSON with only dt and main leaves mask0 at 0xfffffffc. Bits 2 to 7 make sys,
      // weather, wind, clouds, rain and snow take their defaults, and the final null fills the
      // marker parameter.
      localConstructor.newInstance(
          dt,
          main,
          sys,
          weather,
          wind,
          clouds,
          rain,
          snow,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OWMCurrentWeather?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on each call, whatever its value.
    writer.beginObject()
    writer.name("dt")
    dtAdapter.toJson(writer, value.dt)
    writer.name("main")
    mainAdapter.toJson(writer, value.main)
    writer.name("sys")
    sysAdapter.toJson(writer, value.sys)
    writer.name("weather")
    weatherAdapter.toJson(writer, value.weather)
    writer.name("wind")
    windAdapter.toJson(writer, value.wind)
    writer.name("clouds")
    cloudsAdapter.toJson(writer, value.clouds)
    writer.name("rain")
    // rain and snow are handed over even when null, so what appears for them depends on
    // rainAdapter, snowAdapter and the writer.
    rainAdapter.toJson(writer, value.rain)
    writer.name("snow")
    snowAdapter.toJson(writer, value.snow)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(",
      "OWMCurrentWeather", ")") }
}
