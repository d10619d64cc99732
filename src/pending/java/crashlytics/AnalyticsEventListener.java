/*
 * Receives analytics connector messages, logs them at verbose level, and routes named events to
 * one of two receivers.
 */
package crashlytics;

import analytics.AnalyticsEventReceiver;

import android.os.Bundle;
import android.util.Log;

import connector.AnalyticsConnector;

import java.util.Locale;

public class AnalyticsEventListener implements AnalyticsConnector.Listener {
    public AnalyticsEventReceiver appEventLogger;
    public AnalyticsEventReceiver crashlyticsEventLogger;

    @Override
    public void onMessage(int i, Bundle bundle) {
        // The message text is built even when verbose logging is off.
        String message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(i), bundle);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // A message without a name is ignored; a null bundle would throw NullPointerException
        // here.
        String string = bundle.getString("name");
        if (string != null) {
            Bundle bundle2 = bundle.getBundle("params");
            // Missing params become an empty Bundle, so receivers never get null.
            if (bundle2 == null) {
                bundle2 = new Bundle();
            }
            // Events whose _o param is clx go to the Crashlytics receiver, and all others go to
            // the app receiver; if the chosen receiver is null, the event is dropped.
            AnalyticsEventReceiver receiver = "clx".equals(bundle2.getString("_o")) ? this.crashlyticsEventLogger : this.appEventLogger;
            if (receiver != null) {
                receiver.onEvent(string, bundle2);
            }
        }
    }
}
