/*
 * Records that a dialog has been displayed: when it shows, the given key is set to true in
 * SharedPreferences. The Lazy holder is resolved only at that moment, and apply() writes the
 * change asynchronously.
 */
package app.ui3;

import kotlin.Lazy;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class PrefSetOnShowListener implements DialogInterface.OnShowListener {
    public PrefSetOnShowListener(String key, Lazy prefsHolder) {
        this.key = key;
        this.prefsHolder = prefsHolder;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        String key = this.key;
        Lazy prefsHolder = this.prefsHolder;
        WallpaperHelper helper = WallpaperHelper.INSTANCE;
        ((SharedPreferences) prefsHolder.getValue()).edit().putBoolean(key, true).apply();
    }

    public final String key;
    public final Lazy prefsHolder;
}
