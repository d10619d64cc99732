/*
 * Moshi adapter for PageViewCountManager.LaunchInfo that maps it to a JSON object with a long
 * previousLaunchPageViewCount and an int launchCount. fromJson matches names by index against the
 * options, skips unknown keys, and rejects explicit nulls and missing keys before building the
 * object. toJson writes both keys in a fixed order.
 */
package com.valletec.galretor.manager;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class PageViewCountManager_LaunchInfoJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options;
   public final JsonAdapter<Long> longAdapter;
   public final JsonAdapter<Integer> intAdapter;

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      Long previousLaunchPageViewCount = null;
      Integer launchCount = null;

      while(reader.hasNext()) {
         // Index 0 is previousLaunchPageViewCount and 1 is launchCount, following the Options.of
         // order; -1 marks an unknown name, whose value is skipped.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               previousLaunchPageViewCount = this.longAdapter.fromJson(reader);
               if (previousLaunchPageViewCount == null) {
                  throw Util.unexpectedNull("previousLaunchPageViewCount", "previousLaunchPageViewCount", reader);
               }
               break;
            case 1:
               launchCount = this.intAdapter.fromJson(reader);
               if (launchCount == null) {
                  throw Util.unexpectedNull("launchCount", "launchCount", reader);
               }
         }
      }

      reader.endObject();
      // previousLaunchPageViewCount is checked first, so an empty object {} fails with that key's
      // missing-property error.
      if (previousLaunchPageViewCount == null) {
         throw Util.missingProperty("previousLaunchPageViewCount", "previousLaunchPageViewCount", reader);
      } else {
         long previousLaunchPageViewCountValue = previousLaunchPageViewCount;
         if (launchCount == null) {
            throw Util.missingProperty("launchCount", "launchCount", reader);
         } else {
            return new PageViewCountManager.LaunchInfo(previousLaunchPageViewCountValue, launchCount);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      PageViewCountManager.LaunchInfo info = (PageViewCountManager.LaunchInfo)value;
      // A null value is refused instead of written as JSON null; nullSafe wrapping is needed for
      // nulls.
      if (info == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("previousLaunchPageViewCount");
         // The previousLaunchPageViewCount key is filled from getLastLaunchTime; reading uses the
         // same key, so a round trip keeps the value.
         this.longAdapter.toJson(writer, info.getLastLaunchTime());
         writer.name("launchCount");
         this.intAdapter.toJson(writer, info.getLaunchCount());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(PageViewCountManager.LaunchInfo)";
   }

   public PageViewCountManager_LaunchInfoJsonAdapter(Moshi moshi) {
      super();
      this.options = JsonReader.Options.of("previousLaunchPageViewCount", "launchCount");
      this.longAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "previousLaunchPageViewCount");
      this.intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "launchCount");
   }
}
