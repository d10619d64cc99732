// Stand-in: the Play services tasks library's shared background executor (not served), under the name
// the code uses. Threads start only when work is given.
package app.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ThreadPools() {
    }
}
