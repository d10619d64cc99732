/*
 * Dialog click listener that ignores which button was pressed and, when the activity is a
 * LifecycleOwner, launches GoAdFreeDialogCoroutine in that activity's lifecycle scope with the
 * page view manager.
 */
package ads;

import android.app.Activity;
import android.content.DialogInterface;

import app.ext.CoroutineScopeExtKt;

import com.valletec.galretor.manager.PageViewCountManager;

import ads.internal.q7_2;

public final class PageViewDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final PageViewCountManager manager;

    public PageViewDialogClickListener(Activity activity, PageViewCountManager pageViewCountManager) {
        this.activity = activity;
        this.manager = pageViewCountManager;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        PageViewCountManager pageViewCountManager = this.manager;
        q7_2.h(activity, "$activity");
        q7_2.h(pageViewCountManager, "this$0");
        // Activities that aren't LifecycleOwners get no coroutine, so the click does nothing; the
        // lifecycle scope ties the coroutine to the activity and cancels it when the activity is
        // destroyed.
        if (activity instanceof androidx.lifecycle.LifecycleOwner) {
            CoroutineScopeExtKt.launchSafely(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((androidx.lifecycle.LifecycleOwner) activity), new GoAdFreeDialogCoroutine(pageViewCountManager, activity, null));
        }
    }
}
