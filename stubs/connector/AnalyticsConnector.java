// Stand-in: Firebase Analytics' AnalyticsConnector (not served), under the name the code uses; only
// named as a type, with its listener (`onMessage`).
package connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    interface Listener {
        void onMessage(int id, Bundle extras);
    }
}
