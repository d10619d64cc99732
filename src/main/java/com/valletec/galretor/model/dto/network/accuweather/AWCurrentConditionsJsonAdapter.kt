/*
 * Moshi adapter that converts a current-conditions JSON object into AWCurrentConditions and back.
 * fromJson walks the object's keys once, matches each against options and hands its value to a
 * child adapter obtained from the Moshi instance; each property that is read clears one bit of a
 * mask. After the object closes, the mask decides the path: if every key with a default was
 * present, the primary constructor is called directly; otherwise the reflective defaults
 * constructor, cached in constructorCache, is used. toJson writes all twelve keys in a fixed order
 * through the same child adapters.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AWCurrentConditionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AWCurrentConditions>() {
  /**
   * Each name's position is the index selectName returns, so the when branches 0 to 11 in fromJson
   * depend on this order, and reordering the names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "EpochTime", "WeatherText", "WeatherIcon", "IsDayTime", "Temperature", "RealFeelTemperature",
      "Wind", "RelativeHumidity", "DewPoint", "UVIndex", "UVIndexText",
      "CloudCover"
  )

  private val epochTimeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "epochTime")

  private val weatherTextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "weatherText")

  /**
   * All four Int properties (weatherIcon, relativeHumidity, uvIndex, cloudCover) share this
   * adapter; in the same way, uvIndexText reuses weatherTextAdapter, and realFeelTemperature and
   * dewPoint reuse temperatureAdapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "weatherIcon")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDayTime")

  private val temperatureAdapter: JsonAdapter<AWCurrentConditionsTemperature> =
      moshi.adapter(AWCurrentConditionsTemperature::class.java, emptySet(), "temperature")

  private val windAdapter: JsonAdapter<AWWind> = moshi.adapter(AWWind::class.java, emptySet(), "wind")

  @Volatile
  private var constructorCache: Constructor<AWCurrentConditions>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AWCurrentConditions)"

  override fun fromJson(reader: JsonReader): AWCurrentConditions {
    reader.beginObject()
    // Primitive-typed locals start at 0 rather than null because they may reach the reflective
    // constructor unread, and reflection cannot pass null into a primitive parameter; the 0 is
    // ignored there because the set mask bit selects the default.
    var epochTime: Long? = 0L
    var weatherText: String? = null
    var weatherIcon: Int? = 0
    var isDayTime: Boolean? = null
    var temperature: AWCurrentConditionsTemperature? = null
    var realFeelTemperature: AWCurrentConditionsTemperature? = null
    var wind: AWWind? = null
    var relativeHumidity: Int? = 0
    var dewPoint: AWCurrentConditionsTemperature? = null
    var uvIndex: Int? = 0
    var uvIndexText: String? = null
    var cloudCover: Int? = 0
    // Starts with every bit set; each key read clears its own bit (bit 0 for EpochTime up to bit
    // 11 for CloudCover), so a bit still set at the end marks a property whose constructor default
    // must be used.
    var mask = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options, including ones that differ only in case, are discarded with their
          // value, so extra fields in the response do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          epochTime = epochTimeAdapter.fromJson(reader)
          if (epochTime == null) {
            // A JSON null is rejected rather than stored, since every property is non-null; the
            // error names both the Kotlin property and the JSON key.
            throw Util.unexpectedNull("epochTime", "EpochTime", reader)
          }
          mask = mask and 0xFFFFFFFE.toInt()
        }
        1 -> {
          weatherText = weatherTextAdapter.fromJson(reader)
          if (weatherText == null) {
            throw Util.unexpectedNull("weatherText", "WeatherText", reader)
          }
          mask = mask and 0xFFFFFFFD.toInt()
        }
        2 -> {
          weatherIcon = intAdapter.fromJson(reader)
          if (weatherIcon == null) {
            throw Util.unexpectedNull("weatherIcon", "WeatherIcon", reader)
          }
          mask = mask and 0xFFFFFFFB.toInt()
        }
        // IsDayTime clears no mask bit because it is required, with no default to fall back on;
        // bit 3 therefore stays set, and the check after the loop expects that.
        3 -> {
          isDayTime = booleanAdapter.fromJson(reader)
          if (isDayTime == null) {
            throw Util.unexpectedNull("isDayTime", "IsDayTime", reader)
          }
        }
        4 -> {
          temperature = temperatureAdapter.fromJson(reader)
          if (temperature == null) {
            throw Util.unexpectedNull("temperature", "Temperature", reader)
          }
          mask = mask and 0xFFFFFFEF.toInt()
        }
        5 -> {
          realFeelTemperature = temperatureAdapter.fromJson(reader)
          if (realFeelTemperature == null) {
            throw Util.unexpectedNull("realFeelTemperature",
                "RealFeelTemperature", reader)
          }
          mask = mask and 0xFFFFFFDF.toInt()
        }
        6 -> {
          wind = windAdapter.fromJson(reader)
          if (wind == null) {
            throw Util.unexpectedNull("wind", "Wind", reader)
          }
          mask = mask and 0xFFFFFFBF.toInt()
        }
        7 -> {
          relativeHumidity = intAdapter.fromJson(reader)
          if (relativeHumidity == null) {
            throw Util.unexpectedNull("relativeHumidity",
                "RelativeHumidity", reader)
          }
          mask = mask and 0xFFFFFF7F.toInt()
        }
        8 -> {
          dewPoint = temperatureAdapter.fromJson(reader)
          if (dewPoint == null) {
            throw Util.unexpectedNull("dewPoint", "DewPoint", reader)
          }
          mask = mask and 0xFFFFFEFF.toInt()
        }
        9 -> {
          uvIndex = intAdapter.fromJson(reader)
          if (uvIndex == null) {
            throw Util.unexpectedNull("uvIndex", "UVIndex", reader)
          }
          mask = mask and 0xFFFFFDFF.toInt()
        }
        10 -> {
          uvIndexText = weatherTextAdapter.fromJson(reader)
          if (uvIndexText == null) {
            throw Util.unexpectedNull("uvIndexText", "UVIndexText", reader)
          }
          mask = mask and 0xFFFFFBFF.toInt()
        }
        11 -> {
          cloudCover = intAdapter.fromJson(reader)
          if (cloudCover == null) {
            throw Util.unexpectedNull("cloudCover", "CloudCover", reader)
          }
          mask = mask and 0xFFFFF7FF.toInt()
        }
      }
    }
    reader.endObject()
    // 0xFFFFF008 is -1 with bits 0 to 11 cleared except bit 3, meaning every defaulted key was
    // seen; a response missing only CloudCover leaves 0xFFFFF808 and takes the reflective branch
    // instead.
    if (mask == 0xFFFFF008.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AWCurrentConditions(
          epochTime = epochTime!!,
          weatherText = weatherText!!,
          weatherIcon = weatherIcon!!,
          isDayTime = isDayTime ?: throw Util.missingProperty("isDayTime", "IsDayTime",
              reader),
          temperature = temperature!!,
          realFeelTemperature = realFeelTemperature!!,
          wind = wind!!,
          relativeHumidity = relativeHumidity!!,
          dewPoint = dewPoint!!,
          uvIndex = uvIndex!!,
          uvIndexText = uvIndexText!!,
          cloudCover = cloudCover!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AWCurrentConditions> = this.constructorCache
          ?: AWCurrentConditions::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              AWCurrentConditionsTemperature::class.java, AWCurrentConditionsTemperature::class.java,
              AWWind::class.java, Int::class.javaPrimitiveType,
              AWCurrentConditionsTemperature::class.java, Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorCache = it }
      // The trailing mask and null fill the synthetic constructor's bitmask and marker parameters;
      // each set bit makes it ignore the passed argument and use the declared default, while a
      // missing IsDayTime still throws before construction.
      return localConstructor.newInstance(
          epochTime,
          weatherText,
          weatherIcon,
          isDayTime ?: throw Util.missingProperty("isDayTime", "IsDayTime",
              reader),
          temperature,
          realFeelTemperature,
          wind,
          relativeHumidity,
          dewPoint,
          uvIndex,
          uvIndexText,
          cloudCover,
          mask,
          null
      )
    }
  }

  /**
   * Writes every property, even those equal to their defaults, so the output always has all twelve
   * keys; a null value throws, so callers that need null must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: AWCurrentConditions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EpochTime")
    epochTimeAdapter.toJson(writer, value.epochTime)
    writer.name("WeatherText")
    weatherTextAdapter.toJson(writer, value.weatherText)
    writer.name("WeatherIcon")
    intAdapter.toJson(writer, value.weatherIcon)
    writer.name("IsDayTime")
    booleanAdapter.toJson(writer, value.isDayTime)
    writer.name("Temperature")
    temperatureAdapter.toJson(writer, value.temperature)
    writer.name("RealFeelTemperature")
    temperatureAdapter.toJson(writer, value.realFeelTemperature)
    writer.name("Wind")
    windAdapter.toJson(writer, value.wind)
    writer.name("RelativeHumidity")
    intAdapter.toJson(writer, value.relativeHumidity)
    writer.name("DewPoint")
    temperatureAdapter.toJson(writer, value.dewPoint)
    writer.name("UVIndex")
    intAdapter.toJson(writer, value.uvIndex)
    writer.name("UVIndexText")
    weatherTextAdapter.toJson(writer, value.uvIndexText)
    writer.name("CloudCover")
    intAdapter.toJson(writer, value.cloudCover)
    writer.endObject()
  }
}
