// Stand-in: Crashlytics' AnalyticsEventLogger (Crashlytics is not rebuilt), under the name the code
// uses: where Crashlytics hands its analytics events.
package analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
