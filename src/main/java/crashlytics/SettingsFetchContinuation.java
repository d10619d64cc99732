/*
 * Logs a settings fetch failure under the Crashlytics tag and always yields null.
 */
package crashlytics;

import android.util.Log;

import tasks.Continuation;
import tasks.Task;

public class SettingsFetchContinuation implements Continuation<Void, Object> {
    @Override
    public Object then(Task<Void> task) {
        if (task.isSuccessful()) {
            return null;
        }
        String tag = "FirebaseCrashlytics";
        Log.e(tag, "Error fetching settings.", task.exception);
        return null;
    }
}
