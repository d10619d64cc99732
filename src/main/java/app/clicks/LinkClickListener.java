/*
 * Click listener for a library entry whose behaviour is chosen by mode. Mode 1, and any value
 * other than 0, offers the click to the registered about listener's onLibraryClick and otherwise
 * opens the license through the owner. Mode 0 offers it to onExtraClick and otherwise opens the
 * author website with a view intent.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ads.internal.q7_2;

import about.settings.AboutListenerHolder;

import com.mikepenz.aboutlibraries.entity.Library;

public final class LinkClickListener implements View.OnClickListener {
  public LinkClickListener(Wind wind, Context context, int i) {
    this.mode = i;
    this.owner = wind;
    this.context = context;
  }

  public final Wind owner;

  public final Context context;

  public final int mode;

  @Override
  public final void onClick(View paramView) {
    int mode = this.mode;
    Wind wind = this.owner;
    Context context = this.context;
    switch (mode) {
    default:
    // The default label falls into case 1, so unknown modes act like mode 1, while mode 0 drops
    // out of the switch to the code below.
    case 1: {
        q7_2.h(wind, "this$0");
        AboutListenerHolder.AboutListener aboutListener =
            AboutListenerHolder.listener;
        boolean bool = false;
        if (aboutListener != null) {
          q7_2.g(paramView, "view");
          bool = aboutListener.onLibraryClick(paramView, wind.library);
        }
        if (!bool) {
          q7_2.g(context, "ctx");
          wind.openLicense(context, wind.settings, wind.library);
          return;
        }
        return;
    }
    case 0:
    }
    q7_2.h(wind, "this$0");
    AboutListenerHolder.AboutListener aboutListener =
        AboutListenerHolder.listener;
    boolean bool = false;
    if (aboutListener != null) {
      q7_2.g(paramView, "view");
      bool = aboutListener.onExtraClick(paramView, wind.library);
    }
    if (!bool) {
      q7_2.g(context, "ctx");
      Library library = wind.library;
      String str = library.getAuthorWebsite();
      // Any exception from parsing the author address or starting the activity is caught and
      // ignored, so the click ends quietly.
      try {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        context.startActivity(intent);
      } catch (Exception uri) {
      }
    }
  }
}
