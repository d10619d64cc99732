/*
 * Handles a click on a preference of the flags screen by starting a coroutine that runs
 * ObserveSettingsLambda for the fragment, tied to the fragment's view lifecycle so it is cancelled
 * when that view is destroyed.
 */
package actions;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.Preference;

import app.featureflags.FeatureFlagsFragment;
import app.featureflags.ObserveSettingsLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Flags screen: refreshes the trial status now (ObserveSettingsLambda), as FlagsClickListener launches its lambda. */
public final class PreferenceActionListener implements Preference.OnPreferenceClickListener {
    public final FeatureFlagsFragment fragment;

    public PreferenceActionListener(FeatureFlagsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // getViewLifecycleOwner throws when the fragment has no view, so this works only while the
        // screen's view exists; launch returns at once and the lambda runs on the fragment's
        // dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), fragment.getDispatcher(),
                CoroutineStart.DEFAULT, new ObserveSettingsLambda(fragment));
        // Returning true marks the click as handled.
        return true;
    }
}
