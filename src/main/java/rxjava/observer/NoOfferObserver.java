/*
 * Base for queue views that carry an atomic int of state and refuse offer, which always throws
 * UnsupportedOperationException.
 */
package rxjava.observer;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.operators.SimpleQueue;

public abstract class NoOfferObserver<T> extends AtomicInteger implements SimpleQueue<T> {
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
