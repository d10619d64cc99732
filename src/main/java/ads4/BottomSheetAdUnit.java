/*
 * Lists three bottom-sheet screens, each tied to a fixed ad unit id string, and decides on each
 * call whether such a sheet shows an ad. The decision checks an ads-disabled switch and then
 * compares a fresh random draw with a remotely configured show probability.
 */
package ads4;

import ads.FeatureFlagManager;
import ads.RemoteConfigManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonClass;

import logging.Logger2;

import kotlin.random.Random;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

@JsonClass(generateAdapter=false)
public enum BottomSheetAdUnit
{
    WIND_SPEED_BOTTOM_SHEET_DIALOG_FRAGMENT(
            "YOUR_WIND_SPEED_AD_UNIT_ID"), AIR_QUALITY_BOTTOM_SHEET_DIALOG_FRAGMENT(
            "YOUR_AIR_QUALITY_AD_UNIT_ID"), UV_INDEX_BOTTOM_SHEET_DIALOG_FRAGMENT(
            "YOUR_UV_INDEX_AD_UNIT_ID");

    private final String value;

    /**
     * Returns false whenever ads are disabled; otherwise it returns true with probability equal to
     * banner_ad_unit_frequency, so repeated calls can give different answers.
     */
    public final boolean shouldShowAd(FeatureFlagManager featureFlagsManager,
                                      RemoteConfigManager remoteConfigManager) {
        Intrinsics.checkNotNullParameter(featureFlagsManager, "featureFlagsManager");
        Intrinsics.checkNotNullParameter(remoteConfigManager, "remoteConfigManager");
        if (remoteConfigManager.getAreAdsDisabled()) {
            return false;
        } else {
            float nextFloat = Random.Default.nextFloat();
            FirebaseRemoteConfig remoteConfig = remoteConfigManager.remoteConfig;
            // Falls back to the default frequency when the remote value is only the static default
            Number frequency = 0.25F;
            FirebaseRemoteConfigValue configValue = remoteConfig.getValue("banner_ad_unit_frequency");
            // Source 0 is the static source, where neither a fetched nor a default value exists
            // for the key, so 0.25 is kept.
            if (configValue.getSource() == 0) {
                Logger2.logger.debug("Source was VALUE_SOURCE_STATIC, returning " + frequency + " for key: banner_ad_unit_frequency!");
            } else {
                try {
                    // Because frequency starts as a Float, this reads the value with asDouble and
                    // narrows it to float; if reading throws, the error is logged and 0.25 stays.
                    frequency = (Float) ((Object) frequency instanceof Boolean ? Boolean.valueOf(configValue.asBoolean())
                            : frequency instanceof Double ? (Object) Double.valueOf(configValue.asDouble()) : Float.valueOf((float) configValue.asDouble()));
                } catch (Exception e) {
                    Logger2.logger.error(e);
                }
            }
            // nextFloat is in [0, 1): with frequency 0.25, a draw of 0.1 shows the ad and 0.6 does
            // not; 1 or more always shows, 0 or less never does.
            return nextFloat < frequency.floatValue();
        }
    }

    BottomSheetAdUnit(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
