// Stand-in for the Play in-app review service client (Play Core, not served by Maven), under the name
// PageViewCountManager uses: b = the app's package name, c = the review logger, a = the connection to the Play
// Store's review service. No Play Store is there under Robolectric, so a stays null and every review request
// fails, as the library does when the Play Store is missing.
package g8;

import android.content.Context;
import android.util.Log;

public final class h_2 {
    public static final Logger c = new Logger();

    public final Connection a = null;
    public final String b;

    public h_2(Context context) {
        this.b = context.getPackageName();
    }

    /** The connection to the review service: b runs a request on it. */
    public static final class Connection {
        public void b(Runnable request, j8.i_2<?> taskSource) {
            request.run();
        }
    }

    /** The review logger: d = debug, b = error, with String.format arguments. */
    public static final class Logger {
        public void d(String format, Object... args) {
            Log.d("PlayCore", String.format(format, args));
        }

        public void b(String format, Object... args) {
            Log.e("PlayCore", String.format(format, args));
        }
    }
}
