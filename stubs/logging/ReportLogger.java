// Stand-in: Crashlytics' logger (Firebase Crashlytics is not served), only the members the code
// calls; writes to android.util.Log.
package logging;

import android.util.Log;

public final class ReportLogger {
    public static final ReportLogger DEFAULT = new ReportLogger();

    public void debug(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message) {
        Log.w("FirebaseCrashlytics", message);
    }
}
