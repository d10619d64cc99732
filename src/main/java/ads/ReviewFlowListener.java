/*
 * Handles completion of a review-info request for PageViewCountManager. When the task yields a
 * ReviewInfo, it starts the review flow and records a launch at the current page view count in
 * reviewLaunchInfo. It then saves that record as JSON under REVIEW_LAUNCH_INFO and resumes the
 * waiting coroutine with true. When no ReviewInfo is obtained, nothing is recorded and the
 * coroutine is resumed with false.
 */
package ads;

import kotlinx.coroutines.CancellableContinuation;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.valletec.galretor.manager.PageViewCountManager;

import java.util.Objects;

import ads.internal.q7_2;

import util.ContinuationExt;
import timber.log.Timber;

public final class ReviewFlowListener implements j8.a_2 {
    public final PageViewCountManager manager;
    public final Activity activity;
    public final CancellableContinuation<Boolean> callback;

    @Override
    public final void a(j8.l_2 task) {
        q7_2.h(task, "task");
        ReviewInfo reviewInfo = null;
        // reviewInfo is taken from the task's result only when task.b() holds; otherwise it stays
        // null.
        if (task.b()) {
            reviewInfo = (ReviewInfo) task.a();
        }
        if (reviewInfo != null) {
            Timber.d("Launching review flow!");
            g8.d_2 reviewManager = manager.reviewManager;
            Activity activity = this.activity;
            Objects.requireNonNull(reviewManager);
            // When reviewInfo.b() holds, no activity is started and a new task is completed at
            // once with null. Otherwise the confirmation intent is launched through
            // PlayCoreDialogWrapperActivity.
            if (reviewInfo.b()) {
                j8.l_2 task2 = new j8.l_2<>();
                task2.d(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                j8.i_2 taskCompletionSource = new j8.i_2<>();
                // The result receiver reports the dialog's outcome to taskCompletionSource; the
                // code below does not wait for it and runs right after startActivity.
                intent.putExtra("result_receiver", new g8.c_2(reviewManager.b, taskCompletionSource));
                activity.startActivity(intent);
            }
            // The launch is recorded as soon as the flow is requested, whether or not the user
            // finishes it, using the page view count read at this moment.
            PageViewCountManager.LaunchInfo launchInfo = manager.reviewLaunchInfo;
            long count = manager.pageViewCount.get();
            launchInfo.recordLaunch(count);
            SharedPreferences.Editor editor = manager.prefs.edit();
            com.squareup.moshi.JsonAdapter<PageViewCountManager.LaunchInfo> launchInfoAdapter = manager.launchInfoAdapter;
            if (launchInfoAdapter == null) {
                q7_2.p("launchInfoAdapter");
                throw null;
            }
            editor.putString("REVIEW_LAUNCH_INFO", launchInfoAdapter.toJson(manager.reviewLaunchInfo)).apply();
        }
        ContinuationExt.resumeSafely(this.callback, Boolean.valueOf(reviewInfo != null));
    }

    public ReviewFlowListener(PageViewCountManager pageViewCountManager, Activity activity, CancellableContinuation<? super Boolean> continuation) {
        this.manager = pageViewCountManager;
        this.activity = activity;
        this.callback = (CancellableContinuation<Boolean>) continuation;
    }
}
