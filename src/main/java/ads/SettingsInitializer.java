/*
 * Loads stored settings into SettingsManager on the dispatcher it is launched on. Units and
 * weather source are published through postValue, which may be called from a background thread.
 * The refresh rate goes through setRefreshRate, and four boolean flags are copied into fields.
 * Every read supplies a default that matches the manager's constructor defaults. m runs the body
 * at once on a fresh instance, and create builds one bound to the same manager.
 */
package ads;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import model.units.RefreshInterval;
import model.units.UnitSystem;
import model.units.WeatherSource;

import app.concurrency.ConcurrencyUtilsKt;

@DebugMetadata(c = "com.valletec.galretor.manager.SettingsManager$initialize$1", f = "SettingsManager.kt", l = {}, m = "invokeSuspend")
public final class SettingsInitializer extends SuspendLambda implements mh.p_2<Object, Object, Object> {

    public final SettingsManager manager;

    public SettingsInitializer(SettingsManager settingsManager, Continuation<? super SettingsInitializer> continuation) {
        super(2, (Continuation) continuation);
        this.manager = settingsManager;
    }

    @Override
    public Object m(Object obj, Object continuation) {
        SettingsInitializer initializer = new SettingsInitializer(this.manager, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        initializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SettingsInitializer(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConcurrencyUtilsKt.throwOnFailure(obj);
        // valueOf needs an exact constant name. A stored string that is not one throws
        // IllegalArgumentException, and the remaining settings are then not loaded.
        UnitSystem unitSystem = UnitSystem.valueOf(this.manager.preferences.getString("UNITS", UnitSystem.IMPERIAL.toString()));
        SettingsManager settingsManager = this.manager;
        settingsManager.mutableUnits.postValue(unitSystem);
        WeatherSource weatherSource = WeatherSource.valueOf(this.manager.preferences.getString("SOURCE", WeatherSource.ACCU_WEATHER.toString()));
        SettingsManager settingsManager2 = this.manager;
        settingsManager2.mutableSource.postValue(weatherSource);
        RefreshInterval refreshInterval = RefreshInterval.valueOf(this.manager.preferences.getString("REFRESH_RATE", RefreshInterval.SIXTY_MIN.toString()));
        // NEVER and TWO_HUNDRED_FORTY_MIN are not kept: for example, a stored
        // TWO_HUNDRED_FORTY_MIN loads as ONE_HUNDRED_TWENTY_MIN, and setRefreshRate writes that
        // value back to REFRESH_RATE.
        if (refreshInterval == RefreshInterval.NEVER || refreshInterval == RefreshInterval.TWO_HUNDRED_FORTY_MIN) {
            refreshInterval = RefreshInterval.ONE_HUNDRED_TWENTY_MIN;
        }
        this.manager.setRefreshRate(refreshInterval);
        SettingsManager settingsManager3 = this.manager;
        // Each flag defaults to true and is written straight back in its own edit, so after the
        // first run its key is present in preferences.
        settingsManager3.shakeRefresh = settingsManager3.preferences.getBoolean("SHAKE_REFRESH", true);
        settingsManager3.preferences.edit().putBoolean("SHAKE_REFRESH", settingsManager3.shakeRefresh).apply();
        SettingsManager settingsManager4 = this.manager;
        settingsManager4.pokemonWallpapers = settingsManager4.preferences.getBoolean("POKEMON_WALLPAPERS", true);
        settingsManager4.preferences.edit().putBoolean("POKEMON_WALLPAPERS", settingsManager4.pokemonWallpapers).apply();
        SettingsManager settingsManager5 = this.manager;
        settingsManager5.lazyLoading = settingsManager5.preferences.getBoolean("LAZY_LOADING", true);
        settingsManager5.preferences.edit().putBoolean("LAZY_LOADING", settingsManager5.lazyLoading).apply();
        SettingsManager settingsManager6 = this.manager;
        settingsManager6.highResolutionPokemonImages = settingsManager6.preferences.getBoolean("HIGH_RESOLUTION_POKEMON_IMAGES", true);
        settingsManager6.preferences.edit().putBoolean("HIGH_RESOLUTION_POKEMON_IMAGES", settingsManager6.highResolutionPokemonImages).apply();
        return dh.n_2.a;
    }
}
