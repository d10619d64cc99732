/*
 * Maps an air quality index to an AirQuality holding the index, a label string resource and a
 * colour resource, and returns null for a null index. Both lookups test the same ranges in the
 * same order, so the label and the colour always come from the same band.
 */
package app.ui.stats;

import app.model.weather.AirQuality;

import com.valletec.galretor.R;

import kotlin.ranges.IntRange;

public final class StyleLoader {
  public static AirQuality loadStyleForAqi(Integer integer) {
    if (integer == null) {
      return null;
    }

    int textToShow;
    // IntRange bounds are inclusive and the first match wins, so 50 is good, 100 moderate, 150
    // unhealthy for sensitive groups, 200 unhealthy and 300 very unhealthy; only values above 300
    // are hazardous.
    if (new IntRange(0, 50).contains(integer.intValue())) {
      textToShow = R.string.air_quality_good;
    } else if (new IntRange(50, 100).contains(integer.intValue())) {
      textToShow = R.string.air_quality_moderate;
    } else if (new IntRange(100, 150).contains(integer.intValue())) {
      textToShow = R.string.air_quality_unhealthy_sensitive;
    } else if (new IntRange(150, 200).contains(integer.intValue())) {
      textToShow = R.string.air_quality_unhealthy;
    } else if (new IntRange(200, 300).contains(integer.intValue())) {
      textToShow = R.string.air_quality_very_unhealthy;
    } else if (integer.intValue() > 300) {
      textToShow = R.string.air_quality_hazardous;
    } else {
      // Only negative indexes reach this fallback, since every value from 0 upward matches a
      // branch above.
      textToShow = 2131951659;
    }

    int colorRef;
    if (new IntRange(0, 50).contains(integer.intValue())) {
      colorRef = 2131099681;
    } else if (new IntRange(50, 100).contains(integer.intValue())) {
      colorRef = 2131099683;
    } else if (new IntRange(100, 150).contains(integer.intValue())) {
      colorRef = 2131099685;
    } else if (new IntRange(150, 200).contains(integer.intValue())) {
      colorRef = 2131099684;
    } else if (new IntRange(200, 300).contains(integer.intValue())) {
      colorRef = 2131099686;
    } else if (integer.intValue() > 300) {
      colorRef = 2131099682;
    } else {
      // Only negative indexes reach this colour fallback as well, which keeps it paired with the
      // fallback label.
      colorRef = R.color.material_dynamic_neutral80;
    }

    return new AirQuality(integer, textToShow, colorRef);
  }
}
