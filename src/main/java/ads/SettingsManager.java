/*
 * Holds app settings backed by SharedPreferences. The constructor sets defaults and launches
 * SettingsInitializer on the given dispatcher, so until that body has run the fields hold defaults
 * and the LiveData hold no value. setUnits and setSource only stage changes in pendingChanges;
 * applyChanges is what persists and publishes them. The refresh rate is persisted at once by
 * setRefreshRate, and the boolean flags are plain fields.
 */
package ads;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ext.CoroutineScopeExtKt;

import java.util.LinkedHashMap;
import java.util.Map;

import model.units.RefreshInterval;
import model.units.UnitSystem;
import model.units.WeatherSource;

import ads.internal.q7_2;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SettingsManager {

    public final SharedPreferences preferences;

    /**
     * Writable side of units; outside code observes units, which is the same object typed as
     * LiveData.
     */
    public final MutableLiveData<UnitSystem> mutableUnits;

    public final LiveData<UnitSystem> units;

    public final MutableLiveData<WeatherSource> mutableSource;

    public final LiveData<WeatherSource> source;

    public RefreshInterval refreshRate;

    public boolean shakeRefresh;

    public boolean pokemonWallpapers;

    public boolean lazyLoading;

    public boolean highResolutionPokemonImages;

    /**
     * Keyed by preference key and kept in insertion order. Staging the same key again replaces the
     * earlier entry, keeping the oldValue captured by the newest call.
     */
    public final Map<String, Setting<?>> pendingChanges;

    public final CoroutineDispatcher dispatcher;

    public SettingsManager(SharedPreferences sharedPreferences, FeatureFlagManager featureFlagManager, CoroutineDispatcher coroutineDispatcher) {
        q7_2.h(sharedPreferences, "sharedPreferences");
        q7_2.h(featureFlagManager, "featureFlagsManager");
        q7_2.h(coroutineDispatcher, "dispatcher");
        this.preferences = sharedPreferences;
        this.dispatcher = coroutineDispatcher;
        MutableLiveData<UnitSystem> unitsLiveData = new MutableLiveData<>();
        this.mutableUnits = unitsLiveData;
        this.units = unitsLiveData;
        MutableLiveData<WeatherSource> sourceLiveData = new MutableLiveData<>();
        this.mutableSource = sourceLiveData;
        this.source = sourceLiveData;
        // Defaults that stay in place until SettingsInitializer overwrites them from preferences.
        this.refreshRate = RefreshInterval.SIXTY_MIN;
        this.shakeRefresh = true;
        this.pokemonWallpapers = true;
        this.lazyLoading = true;
        this.highResolutionPokemonImages = true;
        this.pendingChanges = new LinkedHashMap<>();
        // Loading runs asynchronously, so code that reads settings right after construction can
        // still see these defaults.
        CoroutineScopeExtKt.launchSafelyOn(GlobalScope.INSTANCE, coroutineDispatcher, new SettingsInitializer(this, null));
    }

    // Writes every pending setting whose value changed and publishes unit and source changes.
    public final void applyChanges() {
        SharedPreferences.Editor edit = this.preferences.edit();
        for (Map.Entry<String, Setting<?>> entry : this.pendingChanges.entrySet()) {
            String key = entry.getKey();
            Setting<?> value = entry.getValue();
            Object obj = value.oldValue;
            // An entry is skipped when its oldValue is null, as when setUnits ran before the
            // loaded units reached mutableUnits. It is also skipped when old equals new, so
            // staging the current value writes nothing.
            if (obj != null && !q7_2.c(obj, value.newValue)) {
                Object newValue = value.newValue;
                if (newValue instanceof Boolean) {
                    edit.putBoolean(key, (Boolean) newValue);
                } else {
                    // Enums are saved as their String.valueOf text, the same toString form
                    // SettingsInitializer uses for its defaults and passes to valueOf.
                    edit.putString(key, String.valueOf(newValue));
                }
                Object changed = value.newValue;
                if (changed != null) {
                    if (changed instanceof UnitSystem) {
                        // LiveData.setValue must run on the main thread, so applyChanges has to be
                        // called there, unlike the initializer's postValue.
                        this.mutableUnits.setValue((UnitSystem) changed);
                    } else if (changed instanceof WeatherSource) {
                        this.mutableSource.setValue((WeatherSource) changed);
                    }
                }
            }
        }
        // Skipped entries are dropped here too, so they are never retried.
        this.pendingChanges.clear();
        edit.apply();
    }

    public final UnitSystem getUnits() {
        UnitSystem d = this.mutableUnits.getValue();
        // Returns IMPERIAL until a units value has been set on mutableUnits.
        return d == null ? UnitSystem.IMPERIAL : d;
    }

    public final void setRefreshRate(RefreshInterval refreshInterval) {
        q7_2.h(refreshInterval, "value");
        this.refreshRate = refreshInterval;
        // Written immediately instead of staged, unlike units and source.
        SharedPreferences.Editor edit = this.preferences.edit();
        SharedPreferences.Editor putString = edit.putString("REFRESH_RATE", this.refreshRate.toString());
        putString.apply();
    }

    public final void setUnits(UnitSystem unitSystem) {
        q7_2.h(unitSystem, "units");
        // Staged like the source, until applyChanges.
        this.pendingChanges.put("UNITS", new Setting<>(this.mutableUnits.getValue(), unitSystem));
    }

    public final void setSource(WeatherSource weatherSource) {
        q7_2.h(weatherSource, "source");
        // The old value is whatever mutableSource holds when this is called, not when applyChanges
        // runs.
        this.pendingChanges.put("SOURCE", new Setting<>(this.mutableSource.getValue(), weatherSource));
    }

    /**
     * Immutable pair of the value at staging time and the requested value; applyChanges compares
     * the two to decide whether to write.
     */
    public static final class Setting<T> {

        public final T oldValue;

        public final T newValue;

        public Setting(T oldValue, T newValue) {
            this.oldValue = oldValue;
            this.newValue = newValue;
        }
    }
}
