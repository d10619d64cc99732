/*
 * Reads and writes WidgetCurrentWeather as a JSON object with the keys temp, description,
 * weatherType and isDayTime, passing each value to a per-type adapter that Moshi supplies at
 * construction. fromJson collects the four values in any key order and skips unknown keys. Only
 * after the object closes does it check that each value was seen, and then it calls the
 * constructor. toJson writes the same four keys in a fixed order. All four properties are
 * required: an explicit JSON null and an absent key both end in an exception, each with its own
 * message.
 */
package com.valletec.galretor.model.domain.weather;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import app.model.type.WeatherCondition;

public final class WidgetCurrentWeatherJsonAdapter extends JsonAdapter {
  /**
   * The key order here fixes the indexes that selectName returns, so cases 0 to 3 below must stay
   * in step with this list.
   */
  public final JsonReader.Options options = JsonReader.Options.of("temp", "description",
      "weatherType", "isDayTime");

  public final JsonAdapter<Temperature> temperatureAdapter;

  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<WeatherCondition> weatherTypeAdapter;

  public final JsonAdapter<Boolean> booleanAdapter;

  @Override
  public Object fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // The boxed locals start as null so that null can mean the key never appeared, and this
    // includes the boolean.
    Temperature temp = null;
    String description = null;
    WeatherCondition weatherType = null;
    Boolean isDayTime = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        // selectName returns -1 for a name that is not in options without consuming it, so the
        // name is skipped first and then its value.
        case -1: 
          reader.skipName();
          reader.skipValue();
          break;
        case 0: 
          temp = temperatureAdapter.fromJson(reader);
          if (temp==null) {
            // A key that is present with a JSON null value fails here, and the message names both
            // the property and the JSON key.
            throw Util.unexpectedNull("temp","temp",reader);
          }
          break;
        case 1: 
          description = stringAdapter.fromJson(reader);
          if (description==null) {
            throw Util.unexpectedNull("description","description",reader);
          }
          break;
        case 2: 
          weatherType = weatherTypeAdapter.fromJson(reader);
          if (weatherType==null) {
            throw Util.unexpectedNull("weatherType","weatherType",reader);
          }
          break;
        case 3: 
          isDayTime = booleanAdapter.fromJson(reader);
          if (isDayTime==null) {
            throw Util.unexpectedNull("isDayTime","isDayTime",reader);
          }
          break;
        default: 
      }
    }
    reader.endObject();
    // These checks catch keys that never appeared, while a duplicate key simply overwrites the
    // earlier value.
    if (temp==null) {
      throw Util.missingProperty("temp","temp",reader);
    }
    if (description==null) {
      throw Util.missingProperty("description","description",reader);
    }
    if (weatherType==null) {
      throw Util.missingProperty("weatherType","weatherType",reader);
    }
    if (isDayTime==null) {
      throw Util.missingProperty("isDayTime","isDayTime",reader);
    }
    return new WidgetCurrentWeather(temp,description,weatherType,isDayTime);
  }

  @Override
  public void toJson(JsonWriter writer, Object value_) throws java.io.IOException {
    WidgetCurrentWeather value0 = (WidgetCurrentWeather)value_;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value0,"value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("temp");
    temperatureAdapter.toJson(writer,value0.temperature);
    writer.name("description");
    stringAdapter.toJson(writer,value0.description);
    writer.name("weatherType");
    weatherTypeAdapter.toJson(writer,value0.weatherType);
    writer.name("isDayTime");
    booleanAdapter.toJson(writer,value0.isDayTime);
    writer.endObject();
  }

  public WidgetCurrentWeatherJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    Set emptySet = EmptySet.INSTANCE;
    temperatureAdapter = moshi.adapter(Temperature.class,emptySet,"temp");
    stringAdapter = moshi.adapter(String.class,emptySet,"description");
    weatherTypeAdapter = moshi.adapter(WeatherCondition.class,emptySet,"weatherType");
    // Boolean.TYPE requests the primitive boolean adapter, and the third argument is the property
    // name Moshi uses in its messages.
    booleanAdapter = moshi.adapter(Boolean.TYPE,emptySet,"isDayTime");
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(WidgetCurrentWeather)","StringBuilder(capacity).…builderAction).toString()");
    return "GeneratedJsonAdapter(WidgetCurrentWeather)";
  }
}
