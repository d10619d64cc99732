/*
 * Builds a Holiday from a stored holiday and an optional Wikipedia search result. Its name is the
 * stored name split on spaces and processed with LowercaseLocale. Its description is the stored
 * one cut before the first period, and its link is an English Wikipedia article URL made from the
 * result's title.
 */
package app.wiki;

import com.valletec.galretor.model.dto.network.wikipedia.WKSearchResult;

import app.holiday.model.DBHoliday;
import app.model.holiday.Holiday;

import eh.n_2;

import java.util.Arrays;

import ads.internal.q7_2;

import text.regex.StringHelper;
import kotlin.text.StringsKt;

public final class WikiLinkBuilder {
  public static Holiday buildWikiSearch(DBHoliday
          input1, WKSearchResult input2) {
    q7_2.h(input1, "input1");
    String str4 = n_2.Z(
        StringsKt.split(input1.name, new String[] { " " }, false, 0),
        " ", null, null, 0, null, LowercaseLocale.INSTANCE, 30);
    String str3;
    if (input2 == null) {
      str3 = null;
    } else {
      str3 = input2.getTitle();
    }
    String str2;
    if (str3 != null && !StringHelper.isBlank(str3)) {
      str3 = String.format("https://en.wikipedia.org/wiki/%s",
          Arrays.copyOf(new Object[] { str3 }, 1));
      q7_2.g(str3, "java.lang.String.format(this, *args)");
      str2 = StringHelper.replace(str3, " ", "_", false, 4);
    } else {
      str2 = "";
    }
    // With no period the whole description is kept, and "Day off. Observed." becomes "Day off".
    String str1 = StringsKt.substringBefore(input1.description, ".", input1.description);
    return new Holiday(str4, str1, str2);
  }
}
