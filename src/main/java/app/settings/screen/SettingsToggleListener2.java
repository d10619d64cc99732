/*
 * Handles radio group changes for three toggles chosen by mode. Two settings toggles map the
 * checked radio id to a boolean, store it in SettingsManager and its SharedPreferences, then log a
 * toggle_setting analytics event. The unit toggle instead updates a field on a WindChartItem and
 * notifies its callback. The first constructor keeps the given mode with an activity owner, and
 * the second fixes mode 2 with a chart item owner. owner is cast back in onCheckedChanged, so mode
 * and owner type must agree or a ClassCastException is thrown.
 */
package app.settings.screen;

import ads.SettingsManager;

import android.widget.RadioGroup;

import app.ext.ContextExtKt;

import app.wind.ui.WindChartItem;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function1;

import com.valletec.galretor.R;
import com.valletec.galretor.ui.screen.settings.SettingsActivity;

import kotlin.Pair;

import ui.activity.BaseActivity;

/**
 * Radio group listener for toggle items.
 *
 * Mode 0 switches high resolution Pokémon images, mode 1 lazy loading (both stored and logged),
 * mode 2 the unit choice of a {@link WindChartItem}.
 */
public final class SettingsToggleListener2 implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final Object owner;

    /**
     * Only modes 0 and 1 fit this constructor, since every other mode casts the activity owner to
     * WindChartItem.
     */
    public SettingsToggleListener2(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.owner = activity;
    }

    public SettingsToggleListener2(WindChartItem owner) {
        this.mode = 2;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int n) {
        switch (this.mode) {
            case 0: {
                SettingsToggleListener2.onHighResolutionImagesChanged((SettingsActivity)this.owner, radioGroup, n);
                return;
            }
            case 1: {
                SettingsToggleListener2.onLazyLoadingChanged((SettingsActivity)this.owner, radioGroup, n);
                return;
            }
        }
        // Reached for mode 2 and for every mode other than 0 and 1.
        SettingsToggleListener2.onUnitChanged((WindChartItem)this.owner, radioGroup, n);
    }

    private static final void onHighResolutionImagesChanged(SettingsActivity activity, RadioGroup radioGroup, int n) {
        // buyGroupOption maps to false and creditsGroupOption to true. Any other id, including -1
        // when the group is cleared, maps to null, and the method returns without touching
        // settings or analytics.
        Boolean bl = null;
        switch (n) {
            case R.id.buyGroupOption: {
                bl = false;
                break;
            }
            case R.id.creditsGroupOption: {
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
        // The in-memory field is set first and the stored value is read back from it, so
        // SettingsManager and the preferences hold the same boolean; apply() writes to disk
        // asynchronously.
        SettingsManager settings = ((BaseActivity)((Object)activity)).getSettings();
        settings.highResolutionPokemonImages = checked;
        settings.preferences.edit().putBoolean("HIGH_RESOLUTION_POKEMON_IMAGES", settings.highResolutionPokemonImages).apply();
        // Checking creditsGroupOption logs item_category "high_resolution_pokemon_images" and
        // item_name "true - high_resolution_pokemon_images".
        Pair[] params = new Pair[2];
        params[0] = new Pair<>("item_category", "high_resolution_pokemon_images");
        params[1] = new Pair<>("item_name", checked + " - high_resolution_pokemon_images");
        ContextExtKt.logEvent((BaseActivity)((Object)activity), "toggle_setting", BundleKt.bundleOf(params));
    }

    private static final void onLazyLoadingChanged(SettingsActivity activity, RadioGroup radioGroup, int n) {
        // fifthGroupSuboption maps to false and fifthGroupSuboptionThree to true. Other ids leave
        // lazy loading unchanged and log nothing.
        Boolean bl = null;
        switch (n) {
            case R.id.fifthGroupSuboption: {
                bl = false;
                break;
            }
            case R.id.fifthGroupSuboptionThree: {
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
        settings.lazyLoading = checked;
        settings.preferences.edit().putBoolean("LAZY_LOADING", settings.lazyLoading).apply();
        // Checking fifthGroupSuboption logs item_name "false - lazy_loading" under category
        // "lazy_loading".
        Pair[] params = new Pair[2];
        params[0] = new Pair<>("item_category", "lazy_loading");
        params[1] = new Pair<>("item_name", checked + " - lazy_loading");
        ContextExtKt.logEvent((BaseActivity)((Object)activity), "toggle_setting", BundleKt.bundleOf(params));
    }

    private static final void onUnitChanged(WindChartItem item, RadioGroup radioGroup, int n) {
        // Unlike the settings modes, every id other than mmRb, -1 included, sets firstSelected to
        // false. The callback receives the value already stored on the item.
        boolean bl = n == R.id.mmRb;
        item.firstSelected = bl;
        // When no callback is set, only firstSelected changes.
        Function1 onToggleChanged = item.onToggleChanged;
        if (onToggleChanged != null) {
            onToggleChanged.invoke(bl);
        }
    }
}
