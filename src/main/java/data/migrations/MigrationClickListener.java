package data.migrations;

import androidx.preference.Preference;

import ads.RewardedAdsManager;
import app.featureflags.FeatureFlagsFragment;

/** Flags screen: ends the wallpaper access a rewarded ad earned, by dropping its stored expiry. */
public final class MigrationClickListener implements Preference.OnPreferenceClickListener {
    public final FeatureFlagsFragment fragment;

    public MigrationClickListener(FeatureFlagsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        RewardedAdsManager manager = (RewardedAdsManager) fragment.wallpaperRepository.getValue();
        manager.getSharedPreferences().edit().remove("POKEMON_WALLPAPERS_EXPIRATION_TIME").apply();
        return true;
    }
}
