/*
 * One long-click listener class serves two owners, and the constructor picks between them. Mode 1
 * wraps a wallpaper item and opens the wallpaper confirm dialog for that item's data. Mode 0 wraps
 * a library entry: it first offers the long click to the globally registered about listener, and
 * otherwise opens the library's website or repository link with a view intent. The returned flag
 * tells the framework whether the long click was consumed.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ads.internal.q7_2;

import about.settings.AboutListenerHolder;

import app.model.PokemonWallpaper;
import app.ui.card.WallpaperItem;
import app.ui3.WallpaperHelper;

import com.mikepenz.aboutlibraries.entity.Library;

public final class ActionLongClickListener
    implements View.OnLongClickListener {
  public ActionLongClickListener(Context context, WallpaperItem item) {
    this.mode = 1;
    this.context = context;
    this.owner = item;
  }

  public ActionLongClickListener(Wind wind, Context context) {
    this.mode = 0;
    this.owner = wind;
    this.context = context;
  }

  /**
   * Holds a WallpaperItem or a Wind, matching mode; onLongClick casts by mode, so the two must
   * stay consistent.
   */
  public final Object owner;

  public final Context context;

  public final int mode;

  @Override
  public final boolean onLongClick(View paramView) {
    int mode = this.mode;
    Object object = this.owner;
    Context context = this.context;
    boolean bool;
    switch (mode) {
    // Any mode other than 0 takes the wallpaper path and returns true.
    default:
      WallpaperItem wallpaperItem = (WallpaperItem) object;
      q7_2.h(wallpaperItem, "this$0");
      WallpaperHelper wallpaperHelper = WallpaperHelper.INSTANCE;
      q7_2.g(context, "context");
      PokemonWallpaper pokemonWallpaper =
          (PokemonWallpaper) wallpaperItem.data;
      wallpaperHelper.showWallpaperConfirmDialog(context, pokemonWallpaper);
      return true;
    case 0:
      Wind wind = (Wind) object;
      q7_2.h(wind, "this$0");
      AboutListenerHolder.AboutListener aboutListener =
          AboutListenerHolder.listener;
      bool = false;
      if (aboutListener != null) {
        q7_2.g(paramView, "v");
        bool = aboutListener.onLibraryLongClick(paramView, wind.library);
      }
      // A listener that returns true has handled the long click, and the default link opening is
      // skipped.
      if (!bool) {
        q7_2.g(context, "ctx");
        Library library = wind.library;
        // Prefer the library website, fall back to the repository link when it is empty
        String str = library.getLibraryWebsite().length() > 0 ?
            library.getLibraryWebsite() :
            null;
        if (str == null) {
          str = wind.library.getRepositoryLink();
        }
        // Exceptions from parsing the link or starting the activity are caught and ignored, and
        // the event still counts as consumed.
        try {
          Intent intent = new Intent();
          intent.setAction("android.intent.action.VIEW");
          intent.setData(Uri.parse(str));
          context.startActivity(intent);
        } catch (Exception e) {
        }
        bool = true;
      }
    }
    return bool;
  }
}
