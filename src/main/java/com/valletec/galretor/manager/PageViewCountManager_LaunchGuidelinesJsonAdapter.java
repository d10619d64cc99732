/*
 * Moshi adapter that reads and writes PageViewCountManager.LaunchGuidelines as a JSON object with
 * three snake_case integer fields. fromJson matches each name by index against the options built
 * in the constructor and skips unknown names. It builds the object only after all three fields
 * were seen. toJson writes the same three names in a fixed order, and one int adapter serves every
 * field.
 */
package com.valletec.galretor.manager;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class PageViewCountManager_LaunchGuidelinesJsonAdapter extends JsonAdapter {
   /**
    * Index order is minimum_threshold 0, maximum_launches 1, period_between_launches 2, which the
    * switch in fromJson depends on.
    */
   public final JsonReader.Options options;
   public final JsonAdapter<Integer> intAdapter;

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      Integer minimumThreshold = null;
      Integer maximumLaunches = null;
      Integer periodBetweenLaunches = null;

      // A key that appears twice keeps its last value.
      while(reader.hasNext()) {
         // selectName returns -1 for a name not in options; that name and its value are skipped,
         // so extra keys are tolerated.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               minimumThreshold = this.intAdapter.fromJson(reader);
               // An explicit JSON null fails here as unexpectedNull, separately from the
               // missing-key checks after the loop.
               if (minimumThreshold == null) {
                  throw Util.unexpectedNull("minimumThreshold", "minimum_threshold", reader);
               }
               break;
            case 1:
               maximumLaunches = this.intAdapter.fromJson(reader);
               if (maximumLaunches == null) {
                  throw Util.unexpectedNull("maximumLaunches", "maximum_launches", reader);
               }
               break;
            case 2:
               periodBetweenLaunches = this.intAdapter.fromJson(reader);
               if (periodBetweenLaunches == null) {
                  throw Util.unexpectedNull("periodBetweenLaunches", "period_between_launches", reader);
               }
         }
      }

      reader.endObject();
      // Missing keys are checked in declaration order, so with both minimum_threshold and
      // maximum_launches absent the error names minimum_threshold.
      if (minimumThreshold == null) {
         throw Util.missingProperty("minimumThreshold", "minimum_threshold", reader);
      } else {
         int minimumThresholdValue = minimumThreshold;
         if (maximumLaunches == null) {
            throw Util.missingProperty("maximumLaunches", "maximum_launches", reader);
         } else {
            int maximumLaunchesValue = maximumLaunches;
            if (periodBetweenLaunches == null) {
               throw Util.missingProperty("periodBetweenLaunches", "period_between_launches", reader);
            } else {
               return new PageViewCountManager.LaunchGuidelines(minimumThresholdValue, maximumLaunchesValue, periodBetweenLaunches);
            }
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      PageViewCountManager.LaunchGuidelines guidelines = (PageViewCountManager.LaunchGuidelines)value;
      // A null value is refused rather than written as JSON null; wrapping the adapter with
      // nullSafe handles nulls.
      if (guidelines == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("minimum_threshold");
         this.intAdapter.toJson(writer, guidelines.getMinimumThreshold());
         writer.name("maximum_launches");
         this.intAdapter.toJson(writer, guidelines.getMaximumLaunches());
         writer.name("period_between_launches");
         this.intAdapter.toJson(writer, guidelines.getPeriodBetweenLaunches());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(PageViewCountManager.LaunchGuidelines)";
   }

   public PageViewCountManager_LaunchGuidelinesJsonAdapter(Moshi moshi) {
      super();
      this.options = JsonReader.Options.of("minimum_threshold", "maximum_launches", "period_between_launches");
      // Integer.TYPE is primitive int, so the adapter maps plain int values; the name argument
      // labels errors.
      this.intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "minimumThreshold");
   }
}
