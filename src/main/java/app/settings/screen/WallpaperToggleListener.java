/*
 * Stores the wallpapers setting when its radio group changes. onCheckedChanged delegates to a
 * static helper that maps the checked id to a boolean and writes it to the SettingsManager field
 * and to SharedPreferences. It then logs a toggle_setting event whose item_name is the boolean
 * followed by " - " and the category.
 */
package app.settings.screen;

import ads.SettingsManager;

import android.widget.RadioGroup;

import com.valletec.galretor.R;

import app.ext.ContextExtKt;

import androidx.core.os.BundleKt;

import com.valletec.galretor.ui.screen.settings.SettingsActivity;

import kotlin.Pair;

import ui.activity.BaseActivity;

/**
 * Radio group listener that stores and logs the Pokémon wallpapers setting.
 */
public final class WallpaperToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public WallpaperToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int n) {
        WallpaperToggleListener.onWallpapersChanged(this.activity, radioGroup, n);
    }

    private static final void onWallpapersChanged(SettingsActivity activity, RadioGroup radioGroup, int n) {
        // fourthGroup maps to false and fourthGroupSuboption to true. Any other id, such as -1
        // after the group is cleared, returns early, so neither the setting nor analytics change.
        Boolean bl = null;
        switch (n) {
            case R.id.fourthGroup: {
                bl = false;
                break;
            }
            case R.id.fourthGroupSuboption: {
                bl = true;
                break;
            }
            default: {
                bl = null;
            }
        }
        Boolean checked = bl;
        if (checked == null) {
            return;
        }
        SettingsManager settings = ((BaseActivity)((Object)activity)).getSettings();
        // Assigning the field before the write keeps the in-memory and stored values equal;
        // apply() saves in the background without blocking the click.
        settings.pokemonWallpapers = checked;
        settings.preferences.edit().putBoolean("POKEMON_WALLPAPERS", settings.pokemonWallpapers).apply();
        Pair[] params = new Pair[2];
        params[0] = new Pair<>("item_category", "pokemon_wallpapers");
        params[1] = new Pair<>("item_name", checked + " - pokemon_wallpapers");
        ContextExtKt.logEvent((BaseActivity)((Object)activity), "toggle_setting", BundleKt.bundleOf(params));
    }
}
