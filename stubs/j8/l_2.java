// Stand-in for Play Core's Task (not served by Maven), under the name the review code uses: d = set the result,
// c = set the failure, b() = isSuccessful, a() = getResult, b = the listener queue (its d adds one), e() = hand
// the outcome to the queued listeners once the task is complete.
package j8;

import java.util.ArrayList;
import java.util.List;

public final class l_2<ResultT> {
    public final Queue b = new Queue();
    private boolean complete;
    private ResultT result;
    private Exception failure;

    public synchronized void d(ResultT result) {
        this.result = result;
        this.complete = true;
        e();
    }

    public synchronized void c(Exception failure) {
        this.failure = failure;
        this.complete = true;
        e();
    }

    public synchronized boolean b() {
        return complete && failure == null;
    }

    public synchronized ResultT a() {
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return result;
    }

    public synchronized void e() {
        if (!complete) {
            return;
        }
        List<f_2> listeners = new ArrayList<>(b.listeners);
        b.listeners.clear();
        for (f_2 listener : listeners) {
            listener.run(this);
        }
    }

    public static final class Queue {
        final List<f_2> listeners = new ArrayList<>();

        public synchronized void d(f_2 listener) {
            listeners.add(listener);
        }
    }
}
