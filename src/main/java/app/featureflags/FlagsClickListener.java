/*
 * Handles two more debug preference clicks on FeatureFlagsFragment, selected by mode. Mode 0 is
 * attached to the API-cache entry and launches ObserveFlagsLambda; any other value is attached to
 * the sync-likes entry and enqueues a one-time SyncPokemonWallpaperLikesCoroutineWorker. Each
 * branch returns true so the click counts as handled.
 */
package app.featureflags;

import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.Preference;

import kotlinx.coroutines.BuildersKt;

import com.valletec.galretor.work.SyncPokemonWallpaperLikesCoroutineWorker;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.impl.WorkManagerImpl;

public final class FlagsClickListener implements Preference.OnPreferenceClickListener {

    public final int mode;
    public final FeatureFlagsFragment fragment;

    @Override
    public final boolean onPreferenceClick(Preference it) {
        // 0 picks the coroutine branch; the fragment only ever passes 0 or 1 here.
        switch (this.mode) {
            case 0: {
                FeatureFlagsFragment fragment = this.fragment;
                int zero = FeatureFlagsFragment.zero;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                // Runs in the view lifecycle scope on the fragment's dispatcher, so it stops when
                // the view is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), fragment.getDispatcher(), CoroutineStart.DEFAULT,
                        new ObserveFlagsLambda(fragment, null));
                return true;
            }
            default: {
                Fragment fragment = this.fragment;
                int zero = FeatureFlagsFragment.zero;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                WorkRequest build = new OneTimeWorkRequest.Builder(
                        SyncPokemonWallpaperLikesCoroutineWorker.class).build();
                Intrinsics.checkNotNullExpressionValue(build,
                        "OneTimeWorkRequestBuilder<SyncPokemonWallpaperLikesCoroutineWorker>().build()");
                // A plain enqueue, not unique work: every click adds another sync request, so
                // three quick taps give three worker runs.
                WorkManagerImpl.getInstance(context).enqueue((OneTimeWorkRequest) build);
                return true;
            }
        }
    }

    public FlagsClickListener(FeatureFlagsFragment fragment, int n) {
        this.mode = n;
        this.fragment = fragment;
    }
}
