// Stand-in: Crashlytics' logger for when Firebase Analytics is unavailable (Crashlytics is not
// rebuilt), under the name the code uses: it records the names of the events it is given and does
// nothing else. `kind` is the constructor's argument as the code passes it.
package fallback;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsEventLogger;

public final class FallbackLogger implements AnalyticsEventLogger {
    public final int kind;
    public final List<String> skippedEvents = new ArrayList<>();

    public FallbackLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public synchronized void logEvent(String name, Bundle params) {
        skippedEvents.add(name);
    }
}
