/*
 * Observer that forwards each signal to one of four callbacks and also serves as the subscription
 * handle. The AtomicReference holds the upstream Disposable, and storing DisposableHelper.DISPOSED
 * marks it as disposed or terminated. Every signal method checks that marker first, so after a
 * terminal event or dispose, later items and completions are dropped and a late error goes to the
 * global RxJavaPlugins handler.
 */
package rxjava.observer;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class LambdaObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    public final Action onComplete;
    public final Consumer<? super Throwable> onError;
    public final Consumer<? super T> onNext;
    public final Consumer<? super Disposable> onSubscribe;

    public LambdaObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Consumer<? super Disposable> onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // setOnce fails if an upstream is already set or this was disposed, and then disposes the
        // incoming one instead.
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                // Passes this observer, not the upstream, so the callback can cancel through
                // dispose.
                this.onSubscribe.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                disposable.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onError(Throwable th) {
        if (!isDisposed()) {
            // The marker is set before the callback runs, so a reentrant or later signal sees a
            // terminated observer; the upstream is not disposed because it has already ended.
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onError.accept(th);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Keeps both the original error and the callback's own failure.
                RxJavaPlugins.onError(new CompositeException(th, ex));
            }
        } else {
            RxJavaPlugins.onError(th);
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                // The completion action runs after the observer is marked terminated.
                this.onComplete.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                this.onNext.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                get().dispose();
                onError(ex);
            }
        }
    }
}
