/*
 * Long-click counterpart of LinkClickListener for a library's author view. Mode 1, and any value
 * other than 0, passes the long click to onAuthorClick and otherwise opens the license through the
 * owner. Mode 0 passes it to onAuthorLongClick and otherwise opens the author website. Whenever
 * the default action runs, the event is reported as consumed.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ads.internal.q7_2;

import about.settings.AboutListenerHolder;

import com.mikepenz.aboutlibraries.entity.Library;

public final class LinkLongClickListener implements View.OnLongClickListener {
  public LinkLongClickListener(Wind wind, Context context,
      int i) {
    this.mode = i;
    this.owner = wind;
    this.context = context;
  }

  public final Wind owner;

  public final Context context;

  public final int mode;

  @Override
  public final boolean onLongClick(View paramView) {
    int mode = this.mode;
    Wind wind = this.owner;
    Context context = this.context;
    boolean bool;
    switch (mode) {
    default:
    // Unknown modes share this branch; mode 0 drops past the switch to the website path.
    case 1: {
        q7_2.h(wind, "this$0");
        AboutListenerHolder.AboutListener aboutListener =
            AboutListenerHolder.listener;
        bool = false;
        if (aboutListener != null) {
          q7_2.g(paramView, "v");
          bool = aboutListener.onAuthorClick(paramView, wind.library);
        }
        if (!bool) {
          q7_2.g(context, "ctx");
          wind.openLicense(context, wind.settings, wind.library);
          bool = true;
        }
        return bool;
    }
    case 0:
    }
    q7_2.h(wind, "this$0");
    AboutListenerHolder.AboutListener aboutListener =
        AboutListenerHolder.listener;
    if (aboutListener != null) {
      q7_2.g(paramView, "v");
      bool = aboutListener.onAuthorLongClick(paramView, wind.library);
    } else {
      bool = false;
    }
    if (!bool) {
      q7_2.g(context, "ctx");
      Library library = wind.library;
      String str = library.getAuthorWebsite();
      try {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        context.startActivity(intent);
      } catch (Exception uri) {
      }
      // The event counts as consumed even if opening the website threw and the exception was
      // swallowed.
      bool = true;
    }
    return bool;
  }
}
