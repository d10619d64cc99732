// Stand-in for Play Core's ReviewManager (not served by Maven), under the name PageViewCountManager uses: a = the
// review service client, b = the handler the review flow's result comes back on.
package g8;

import android.os.Handler;
import android.os.Looper;

public final class d_2 {
    public final h_2 a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public d_2(h_2 service) {
        this.a = service;
    }
}
