/*
 * Single-argument function object that returns the given string capitalized by StringUtils for the
 * device's default locale; WikiLinkBuilder applies it to each word of a holiday name.
 */
package app.wiki;

import app.util.StringUtils;

import app.util2.LambdaBase;

import java.util.Locale;

import mh.l_2;

import ads.internal.q7_2;

public final class LowercaseLocale
    extends LambdaBase implements l_2 {

  public static final LowercaseLocale INSTANCE = new LowercaseLocale();

  @Override
  public Object o(Object paramObject) {
    String paramString = (String) paramObject;
    q7_2.h(paramString, "it");
    // The default locale is read on every call, so a change of device locale applies to later
    // calls.
    Locale locale = Locale.getDefault();
    q7_2.g(locale, "getDefault()");
    return StringUtils.INSTANCE.capitalize(paramString, locale);
  }

  public LowercaseLocale() {
    super(1);
  }
}
