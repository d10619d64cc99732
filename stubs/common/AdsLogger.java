// Stand-in for the Mobile Ads SDK's logger (the SDK is not rebuilt): writes to android.util.Log under "Ads".
package common;

import android.util.Log;

public final class AdsLogger {
    private AdsLogger() {
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
