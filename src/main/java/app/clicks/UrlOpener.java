/*
 * Parses a URL string and launches it in the given context through the supplied Custom Tabs
 * intent.
 */
package app.clicks;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import androidx.browser.customtabs.CustomTabsIntent;

import ads.internal.q7_2;

public final class UrlOpener {
  public static void openUrl(String paramString1, String paramString2,
      CustomTabsIntent paramBrowserIntent, Context paramContext) {
    Uri uri = Uri.parse(paramString1);
    // The second string is used only as an argument to this call on the parsed Uri, never in the
    // launch itself.
    q7_2.g(uri, paramString2);
    paramBrowserIntent.launchUrl(paramContext, uri);
  }
}
