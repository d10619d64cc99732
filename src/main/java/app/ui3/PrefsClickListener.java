/*
 * Two click behaviours share this class. kind records which constructor was used, and owner holds
 * the object that branch casts back to: a Lazy for preferences in kind 0, and a
 * PreferenceToggleItem in kind 1. A mismatch between kind and owner would fail with a
 * ClassCastException on click.
 */
package app.ui3;

import kotlin.Lazy;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.pokemon.views.PreferenceToggleItem;

import ads.internal.q7_2;

import java.util.Iterator;

/**
 * Confirms the wallpaper hint, or resets every expanded preference flag.
 */
public final class PrefsClickListener implements DialogInterface.OnClickListener {
    public PrefsClickListener(Lazy prefsHolder) {
        this.owner = prefsHolder;
        this.kind = 0;
    }

    public PrefsClickListener(PreferenceToggleItem owner) {
        this.owner = owner;
        this.kind = 1;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            // The Lazy is resolved only on click, and it must yield SharedPreferences for the cast
            // to succeed.
            case 0: Lazy prefsHolder = (Lazy) owner;
                    WallpaperHelper helper = WallpaperHelper.INSTANCE;
                    ((SharedPreferences) prefsHolder.getValue()).edit()
                        .putBoolean("WALLPAPER_HINT_CONFIRMED", true)
                        .apply();
                    break;
            case 1: default:
                    PreferenceToggleItem item = (PreferenceToggleItem) owner;
                    q7_2.h(item, "this$0");

                    // Every reset goes through one editor and a single apply, so all the keys are
                    // written together. An empty key set still applies an empty edit.
                    SharedPreferences.Editor editor = item.prefs.edit();
                    Iterator<String> iterator = PreferenceToggleItem.expandedPreferenceKeys.iterator();

                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        editor.putBoolean(key, false);
                    }
                    editor.apply();
                    break;
            }
    }

    public final int kind;
    public final Object owner;
}
