// Stand-in for Play Core's completion-listener entry (not served by Maven): runs the listener on its executor
// once the task is complete.
package j8;

import java.util.concurrent.Executor;

public final class f_2 {
    public final Executor executor;
    public final a_2 listener;

    public f_2(Executor executor, a_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void run(l_2 task) {
        executor.execute(() -> listener.a(task));
    }
}
