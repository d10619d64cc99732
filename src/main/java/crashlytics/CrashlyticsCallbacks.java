/*
 * One small class serves three unrelated callbacks, and the constructor used decides what owner
 * holds. Only the method that matches that owner works: logEvent forwards to an AnalyticsHandler's
 * current logger, then turns a config fetch into a completed task, and onPreferenceClick starts a
 * coroutine on a feature flags screen. Calling any other method casts owner to the wrong type and
 * throws ClassCastException.
 */
package crashlytics;

import kotlinx.coroutines.CoroutineStart;
import analytics.AnalyticsEventLogger;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.preference.Preference;

import configstore.ConfigContainer;

import kotlinx.coroutines.BuildersKt;

import app.featureflags.FeatureFlagsFragment;
import app.featureflags.ObserveWallpaperLambda;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwnerKt;

import tasks.SuccessContinuation;
import tasks.Task;
import tasks.Tasks;

public final class CrashlyticsCallbacks implements AnalyticsEventLogger, SuccessContinuation, Preference.OnPreferenceClickListener {

    // Holds the target of whichever callback this instance was created for
    public final Object owner;

    public CrashlyticsCallbacks(AnalyticsHandler handler) {
        this.owner = handler;
    }

    public CrashlyticsCallbacks(com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse fetchResponse) {
        this.owner = fetchResponse;
    }

    public CrashlyticsCallbacks(FeatureFlagsFragment featureFlagsFragment) {
        this.owner = featureFlagsFragment;
    }

    /**
     * Reads analyticsListener at call time, so it follows whatever logger the handler holds at
     * that moment.
     */
    @Override
    public void logEvent(String str, Bundle bundle) {
        ((AnalyticsHandler) this.owner).analyticsListener.logEvent(str, bundle);
    }

    /**
     * Returns an already completed task carrying the stored fetch response; the fetched config
     * passed in does not change the result.
     */
    @Override
    public Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse fetchResponse = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) this.owner;
        ConfigContainer fetchedConfig = (ConfigContainer) obj;
        int[] table = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        return Tasks.forResult(fetchResponse);
    }

    /**
     * Runs the wallpaper-observing coroutine in the view lifecycle scope, so it is cancelled when
     * the fragment's view is destroyed. Returning true marks the click as handled.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        FeatureFlagsFragment featureFlagsFragment = (FeatureFlagsFragment) this.owner;
        int i = FeatureFlagsFragment.zero;
        Intrinsics.checkNotNullParameter(featureFlagsFragment, "this$0");
        // This throws IllegalStateException if the fragment has no view yet.
        LifecycleOwner lifecycleOwner = featureFlagsFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), featureFlagsFragment.getDispatcher(), CoroutineStart.DEFAULT, new ObserveWallpaperLambda(featureFlagsFragment, null));
        return true;
    }
}
