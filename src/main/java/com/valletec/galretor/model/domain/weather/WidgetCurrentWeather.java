/*
 * Immutable value holding a temperature, a text description, a weather condition and a day/night
 * flag, read and written as JSON through a Moshi-generated adapter. The constructor rejects null
 * for the three object fields, so every instance has them set. copy builds a fresh instance
 * through that same constructor, and equals, hashCode and toString each read all four fields.
 */
package com.valletec.galretor.model.domain.weather;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import app.util.HashHelper;

import kotlin.jvm.internal.Intrinsics;

import app.model.type.WeatherCondition;

/**
 * generateAdapter makes Moshi use the generated WidgetCurrentWeatherJsonAdapter rather than
 * reflection, and the JSON key "temp" is mapped to the field named temperature.
 */
@JsonClass(generateAdapter = true)
public final class WidgetCurrentWeather {
  public final Temperature temperature;

  public final String description;

  public final WeatherCondition weatherType;

  public final boolean isDayTime;

  public WidgetCurrentWeather(@Json(name = "temp") Temperature temp,
      @Json(name = "description") String description,
      @Json(name = "weatherType") WeatherCondition weatherType,
      @Json(name = "isDayTime") boolean isDayTime) {
    Intrinsics.checkNotNullParameter(temp, "temp");
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(weatherType, "weatherType");
    temperature = temp;
    this.description = description;
    this.weatherType = weatherType;
    this.isDayTime = isDayTime;
  }

  public final WidgetCurrentWeather copy(@Json(name = "temp") Temperature temp,
      @Json(name = "description") String description,
      @Json(name = "weatherType") WeatherCondition weatherType,
      @Json(name = "isDayTime") boolean isDayTime) {
    Intrinsics.checkNotNullParameter(temp, "temp");
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(weatherType, "weatherType");
    return new WidgetCurrentWeather(temp, description, weatherType, isDayTime);
  }

  @Override
  public boolean equals(Object other) {
    if (this==other) return true;
    if (!(other instanceof WidgetCurrentWeather)) return false;
    WidgetCurrentWeather obj0 = (WidgetCurrentWeather)other;
    if (!Intrinsics.areEqual(temperature,obj0.temperature)) return false;
    if (!Intrinsics.areEqual(description,obj0.description)) return false;
    // The condition is compared by reference rather than with equals.
    if (weatherType!=obj0.weatherType) return false;
    return isDayTime==obj0.isDayTime;
  }

  @Override
  public int hashCode() {
    int obj1;
    obj1 = 31*temperature.hashCode();
    // Folds the description into the temperature's hash through the helper, adds the condition's
    // hash, multiplies by 31 and then adds 1 for daytime or 0 otherwise.
    obj1 = (weatherType.hashCode()+HashHelper.combine(description,obj1,31))*31+(isDayTime ? 1 : 0);
    return obj1;
  }

  @Override
  public String toString() {
    return "WidgetCurrentWeather(temp="+temperature+", description="+description+", weatherType="+weatherType+", isDayTime="+isDayTime+')';
  }
}
