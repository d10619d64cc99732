/*
 * Dialog show listener that, each time the dialog appears, records a launch on the manager's
 * adFreeLaunchInfo with the current page view count and then writes that info as JSON to the
 * manager's preferences under AD_FREE_LAUNCH_INFO.
 */
package ads;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.valletec.galretor.manager.PageViewCountManager;

import ads.internal.q7_2;

public final class AdFreeLaunchInfoSaver implements DialogInterface.OnShowListener {
    public final PageViewCountManager manager;

    public AdFreeLaunchInfoSaver(PageViewCountManager pageViewCountManager) {
        this.manager = pageViewCountManager;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        PageViewCountManager pageViewCountManager = this.manager;
        q7_2.h(pageViewCountManager, "this$0");
        // Recording happens before the adapter check, so the in-memory info changes even when no
        // JSON gets written.
        pageViewCountManager.adFreeLaunchInfo.recordLaunch(pageViewCountManager.pageViewCount.get());
        SharedPreferences.Editor edit = pageViewCountManager.prefs.edit();
        com.squareup.moshi.JsonAdapter<PageViewCountManager.LaunchInfo> adapter = pageViewCountManager.launchInfoAdapter;
        if (adapter != null) {
            // apply() writes asynchronously, so the stored string can briefly lag the in-memory
            // state.
            edit.putString("AD_FREE_LAUNCH_INFO", adapter.toJson(pageViewCountManager.adFreeLaunchInfo)).apply();
        } else {
            q7_2.p("launchInfoAdapter");
            // With no adapter, q7_2.p is called and the method then ends in a NullPointerException
            // from throw null.
            throw null;
        }
    }
}
