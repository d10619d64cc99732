package app.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Subclasses supply produce and compute. Subscribing through e runs both; ForwardingSource runs
 * only produce.
 */
public abstract class DeferredValue<T> extends Observable<T> {
    public abstract void produce(Observer<? super T> observer);
    public abstract T compute();

    // Attaches the observer, then hands it the computed value straight away.
    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Order matters: produce runs first, then compute is evaluated once for each subscription.
        produce(observer);
        observer.onNext(compute());
    }

    // Attaches observers without handing them the computed value.
    public final class ForwardingSource extends Observable<T> {
        @Override
        public void subscribeActual(Observer<? super T> observer) {
            produce(observer);
        }
    }
}
