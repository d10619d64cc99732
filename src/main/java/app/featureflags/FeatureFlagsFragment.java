/*
 * Shows the debug feature-flag screen and keeps its switches in line with a master switch stored
 * in shared preferences. Dependencies are held as Lazy fields whose factories look up the
 * fragment's Koin container on first read, so nothing is resolved until a listener or a preference
 * change needs it. onCreatePreferences loads the XML, registers the fragment as a
 * shared-preference listener and attaches the click listeners, and onDestroy removes the listener
 * again. Master-key changes and the enable-all and disable-all menu items both work by walking the
 * switches in the top-level category titled Flags.
 */
package app.featureflags;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.q0_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import ads.FeatureFlagManager;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valletec.galretor.R;

import app.wiring.CallbackAdapter;

import kotlinx.coroutines.CoroutineDispatcher;

import crashlytics.CrashlyticsCallbacks;

import data.migrations.MigrationClickListener;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import java.util.Objects;


import text.regex.StringHelper;

public final class FeatureFlagsFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final int zero;
    public static final int DEFAULT_INDEX = 0;
    public final Lazy apiResponseDao;
    public final Lazy dispatcher;
    public final Lazy featureRepository;
    public final Lazy flagsStore;
    public final Lazy remoteConfigManager;
    public final Lazy wallpaperRepository;
    public final Lazy wallpaperLikeDao;

    static {
        zero = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this the options-menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreatePreferences; without it the shared preferences
        // would keep calling back into a destroyed fragment.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.feature_flags, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Any other menu item falls straight through to return false.
        if (item.getItemId() == R.id.action_enable_all_flags || item.getItemId() == R.id.action_disable_all_flags) {
            // z is true for enable-all and false for disable-all; the rest of the branch is the
            // same for both items.
            boolean z = item.getItemId() == R.id.action_enable_all_flags;
            PreferenceGroup screen = getPreferenceScreen();
            Intrinsics.checkNotNullExpressionValue(screen, "preferenceScreen");
            int count = screen.getPreferenceCount();
            // Only direct children of the screen are searched, and only a category whose title
            // matches Flags by StringHelper.equals; switches anywhere else keep their state.
            for (int i = 0; i < count; i++) {
                Preference child = screen.getPreference(i);
                if (child instanceof PreferenceCategory) {
                    if (StringHelper.equals(((PreferenceCategory) child).getTitle().toString(), "Flags", true)) {
                        PreferenceGroup preferenceCategory = (PreferenceGroup) child;
                        int childCount = preferenceCategory.getPreferenceCount();
                        for (int i2 = 0; i2 < childCount; i2++) {
                            Preference preference2 = preferenceCategory.getPreference(i2);
                            if (preference2 instanceof SwitchPreference) {
                                ((SwitchPreference) preference2).setChecked(z);
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Loads the flags screen from XML, then keeps its switches in step and attaches the click listeners.
     */
    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
        setPreferencesFromResource(R.xml.feature_flags_preferences, str);
        // Registered before updateFlagSwitches runs, so switches it changes are also reported to
        // onSharedPreferenceChanged; for example, syncing the analytics flag also updates
        // analytics collection.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        updateFlagSwitches();
        Preference pref1 = findPreference(getString(R.string.debug_clear_api_cache));
        // Each lookup is null-checked, so a key absent from the XML leaves that entry without a
        // listener instead of throwing.
        if (pref1 != null) {
            // Mode 0 of FlagsClickListener and of CacheWidgetClickListener serves the two cache
            // entries; mode 1 of each serves the sync-likes and widget-refresh entries further
            // down.
            pref1.setOnPreferenceClickListener(new FlagsClickListener(this, 0));
        }
        Preference pref2 = findPreference(getString(R.string.debug_clear_image_cache));
        if (pref2 != null) {
            pref2.setOnPreferenceClickListener(new CacheWidgetClickListener(this, 0));
        }
        Preference pref3 = findPreference(getString(R.string.debug_fetch_remote_config));
        if (pref3 != null) {
            pref3.setOnPreferenceClickListener(new CallbackAdapter(this));
        }
        Preference pref4 = findPreference(getString(2131951691));
        if (pref4 != null) {
            pref4.setOnPreferenceClickListener(new MigrationClickListener(this));
        }
        Preference pref5 = findPreference(getString(2131951689));
        if (pref5 != null) {
            pref5.setOnPreferenceClickListener(new actions.PreferenceActionListener(this));
        }
        Preference pref6 = findPreference(getString(R.string.debug_clear_likes));
        if (pref6 != null) {
            pref6.setOnPreferenceClickListener(new CrashlyticsCallbacks(this));
        }
        Preference pref7 = findPreference(getString(R.string.debug_sync_likes));
        if (pref7 != null) {
            pref7.setOnPreferenceClickListener(new FlagsClickListener(this, 1));
        }
        Preference pref8 = findPreference(getString(R.string.debug_refresh_widget));
        if (pref8 != null) {
            pref8.setOnPreferenceClickListener(new CacheWidgetClickListener(this, 1));
        }
    }

    public final void updateFlagSwitches() {
        // The master key's string resource is also the switch key compared below.
        String key = getString(R.string.feature_flags_enabled_key);
        Intrinsics.checkNotNullExpressionValue(key, "getString(R.string.feature_flags_enabled_key)");
        // With no stored value the master reads as false, so until the master switch is saved this
        // pass turns every Flags switch off.
        boolean enabled = getPreferenceManager().getSharedPreferences().getBoolean(key, false);
        PreferenceGroup screen = getPreferenceScreen();
        Intrinsics.checkNotNullExpressionValue(screen, "preferenceScreen");
        int count = screen.getPreferenceCount();
        for (int i = 0; i < count; i++) {
            Preference child = screen.getPreference(i);
            if (child instanceof PreferenceCategory) {
                if (StringHelper.equals(((PreferenceCategory) child).getTitle().toString(), "Flags", true)) {
                    PreferenceGroup preferenceCategory = (PreferenceGroup) child;
                    int childCount = preferenceCategory.getPreferenceCount();
                    for (int i2 = 0; i2 < childCount; i2++) {
                        Preference preference = preferenceCategory.getPreference(i2);
                        if (preference instanceof SwitchPreference) {
                            SwitchPreference switchPreference = (SwitchPreference) preference;
                            // Skips the master switch itself and any switch already in the target
                            // state, so only real differences are written. Example: with the
                            // master false, switch A on and switch B off, only A is set off.
                            if (!Intrinsics.areEqual(switchPreference.getKey(), key) &&
                                    switchPreference.isChecked() != enabled) {
                                switchPreference.setChecked(enabled);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A master-key change re-syncs the switches. For the key from R.string.flag_analytics_collection_key, analytics
        // collection is set from the flag on the measurement client's executor.
        if (Intrinsics.areEqual(key, getString(R.string.feature_flags_enabled_key))) {
            updateFlagSwitches();
        } else {
            if (Intrinsics.areEqual(key, getString(R.string.flag_lazy_loading_experiment_key))) {
                ((FeatureFlagManager) this.flagsStore.getValue()).isFlagEnabled(R.string.flag_lazy_loading_experiment_key);
            } else if (Intrinsics.areEqual(key, getString(R.string.flag_analytics_collection_key))) {
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(requireContext().getApplicationContext());
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(requireContext().applicationContext)");
                // Reads the flag through the lazily resolved FeatureFlagManager, not from the
                // sharedPreferences argument passed in.
                boolean flag = ((FeatureFlagManager) this.flagsStore.getValue()).isFlagEnabled(R.string.flag_analytics_collection_key);
                instance.setAnalyticsCollectionEnabled(flag);
            }
        }
    }

    /**
     * The click listeners pass this as the context for their launches.
     */
    public final CoroutineDispatcher getDispatcher() {
        // Resolved from Koin on first call; CacheClearCoroutine throws on the main thread, so the
        // bound dispatcher must run work elsewhere.
        return (CoroutineDispatcher) this.dispatcher.getValue();
    }


    public FeatureFlagsFragment() {
        // Every Lazy is given SYNCHRONIZED mode and a factory bound to this fragment as the
        // ComponentCallbacks used for the Koin lookup; the factories ignore their null qualifier
        // and callback.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.flagsStore = q0_2.d(mode, new FlagsStoreLazy(this, null, null));
        this.apiResponseDao = q0_2.d(mode, new ApiResponseDaoLazy(this, null, null));
        this.remoteConfigManager = q0_2.d(mode, new RemoteConfigManagerLazy(this, null, null));
        this.featureRepository = q0_2.d(mode, new FeatureRepositoryLazy(this, null, null));
        this.wallpaperRepository =
                q0_2.d(mode, new WallpaperRepositoryLazy(this, null, null));
        this.dispatcher = q0_2.d(mode, new DispatcherLazy(this, null, null));
        this.wallpaperLikeDao = q0_2.d(mode, new WallpaperLikeDaoLazy(this, null, null));
    }
}
