package app.core;

import ig.b_2;
import ig.c_2;

/**
 * Subclasses supply produce and compute. Subscribing through e runs both; ForwardingSource runs
 * only produce.
 */
public abstract class DeferredValue<T> extends b_2<T> {
    public abstract void produce(c_2<? super T> observer);
    public abstract T compute();

    // Attaches the observer, then hands it the computed value straight away.
    @Override
    public void e(c_2<? super T> observer) {
        // Order matters: produce runs first, then compute is evaluated once for each subscription.
        produce(observer);
        observer.g(compute());
    }

    // Attaches observers without handing them the computed value.
    public final class ForwardingSource extends b_2<T> {
        @Override
        public void e(c_2<? super T> observer) {
            produce(observer);
        }
    }
}
