// Stand-in for Play Core's task executors (not served by Maven): a = the main-thread executor.
package j8;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;

    private e_2() {
    }
}
