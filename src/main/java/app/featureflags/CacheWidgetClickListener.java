/*
 * Handles two debug preference clicks on FeatureFlagsFragment, chosen by mode. Mode 0, the
 * image-cache entry, clears Glide's caches; any other value, the widget-refresh entry, queues a
 * one-time widget update. Both branches reach the fragment only through the stored reference and
 * return true to mark the click handled.
 */
package app.featureflags;

import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.Preference;

import kotlinx.coroutines.BuildersKt;

import com.bumptech.glide.Glide;
import com.valletec.galretor.work.CurrentWeatherAppWidgetCoroutineWorker;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

public final class CacheWidgetClickListener implements Preference.OnPreferenceClickListener {

    public final int mode;
    public final FeatureFlagsFragment fragment;

    @Override
    public final boolean onPreferenceClick(Preference it) {
        // Only 0 is special; the fragment passes 1 for the other entry, and any value other than 0
        // takes the default branch.
        switch (this.mode) {
            case 0: {
                FeatureFlagsFragment fragment = this.fragment;
                int zero = FeatureFlagsFragment.zero;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Glide cache = Glide.get(fragment.requireContext().getApplicationContext());
                Intrinsics.checkNotNullExpressionValue(cache, "get(requireContext().applicationContext)");

                // Memory
                Util.assertMainThread();
                // Memory clearing must happen on the main thread, where preference clicks are
                // delivered, while disk clearing must not, so disk clearing is handed to
                // CacheClearCoroutine below.
                cache.clearMemory();

                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                // Launched in the view lifecycle scope, so it is cancelled along with the
                // fragment's view. It runs on the dispatcher resolved through Koin, which has to
                // be a background thread or CacheClearCoroutine throws.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), fragment.getDispatcher(), CoroutineStart.DEFAULT,
                        new CacheClearCoroutine(cache, null));
                return true;
            }
            default: {
                Fragment fragment = this.fragment;
                int zero = FeatureFlagsFragment.zero;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(
                        CurrentWeatherAppWidgetCoroutineWorker.class);
                builder.addTag("CurrentWeatherAppWidgetOneTimeWork");
                WorkRequest build = builder.build();
                Intrinsics.checkNotNullExpressionValue(build,
                        "OneTimeWorkRequestBuilder<CurrentWeatherAppWidgetCoroutineWorker>()\n                .addTag(UNIQUE_WORK_NAME)\n                .build()");
                WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
                Objects.requireNonNull(workManager);
                List list = Collections.singletonList((OneTimeWorkRequest) build);
                // Unique work with KEEP: while a request named CurrentWeatherAppWidgetOneTimeWork
                // is still pending or running, another click adds nothing, so repeated taps yield
                // a single refresh.
                new WorkContinuationImpl(workManager, "CurrentWeatherAppWidgetOneTimeWork", androidx.work.ExistingWorkPolicy.KEEP, list, null).enqueue();
                return true;
            }
        }
    }

    public CacheWidgetClickListener(FeatureFlagsFragment fragment, int n) {
        this.mode = n;
        this.fragment = fragment;
    }
}
