/*
 * Turns a SearchView's query listener into an RxJava stream of SearchViewQueryTextEvent values.
 * subscribeListener installs a QueryTextListener that turns each text edit and each submit into an
 * event, and getInitialValue supplies the current query for the base InitialValueObservable to
 * emit as its starting value. The same listener object is the subscriber's Disposable, and
 * disposing it detaches it from the view. Subscribing off the main thread installs nothing: the
 * observer gets an empty Disposable and then an IllegalStateException naming the calling thread.
 */
package app.search;

import android.os.Looper;

import androidx.appcompat.widget.SearchView;

import io.reactivex.rxjava3.core.Observer;

import ads.internal.q7_2;

public final class SearchViewQueryTextObservable extends com.jakewharton.rxbinding4.InitialValueObservable<SearchViewQueryTextEvent> {
    public final SearchView view;

    /**
     * Initial value: the current query, not yet submitted.
     * @return current query event
     */
    @Override
    public SearchViewQueryTextEvent getInitialValue() {
        // The initial event is always marked unsubmitted, because it reflects whatever text is
        // present at subscription time rather than a submit.
        CharSequence query = this.view.getQuery();
        q7_2.e(query, "view.query");
        return new SearchViewQueryTextEvent(this.view, query, false);
    }

    /**
     * Subscribes the observer to query text events; fails the observer when not called on the main thread.
     * @param observer of query
     */
    @Override
    public void subscribeListener(Observer<? super SearchViewQueryTextEvent> observer) {
        boolean onMainThread = true;
        if (!q7_2.c(Looper.myLooper(), Looper.getMainLooper())) {
            // The Rx contract requires onSubscribe before onError, so an empty Disposable is
            // handed over first and the error follows it.
            observer.onSubscribe(io.reactivex.rxjava3.disposables.Disposable.empty());
            StringBuilder message = new StringBuilder("Expected to be called on the main thread but was ");
            Thread thread = Thread.currentThread();
            q7_2.e(thread, "Thread.currentThread()");
            observer.onError(new IllegalStateException(message.append(thread.getName()).toString()));
            onMainThread = false;
        }
        if (onMainThread) {
            // onSubscribe runs before the listener is attached, so the observer already holds its
            // Disposable before any event can arrive. Setting the listener replaces any listener
            // already on the view.
            QueryTextListener listener = new QueryTextListener(this.view, observer);
            observer.onSubscribe(listener);
            this.view.setOnQueryTextListener(listener);
        }
    }

    public SearchViewQueryTextObservable(SearchView view) {
        this.view = view;
    }

    /**
     * QueryTextListener
     * Called to notify when query text changed or was submitted
     */
    public static final class QueryTextListener extends io.reactivex.rxjava3.android.MainThreadDisposable implements SearchView.OnQueryTextListener {
        public final SearchView view;
        public final Observer<? super SearchViewQueryTextEvent> observer;

        public QueryTextListener(SearchView view, Observer<? super SearchViewQueryTextEvent> observer) {
            super();
            q7_2.i(view, "view");
            this.view = view;
            this.observer = observer;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            q7_2.i(s, "s");
            // Skip once disposed
            if (isDisposed()) {
                // Returning false after disposal tells the SearchView the event was not handled,
                // so it falls back to its default handling.
                return false;
            }
            Observer<? super SearchViewQueryTextEvent> observer = this.observer;
            // An edit emits the new text exactly as the callback delivers it, flagged as not
            // submitted.
            observer.onNext(new SearchViewQueryTextEvent(this.view,
                    s,
                    false));
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            q7_2.i(query, "query");
            // Skip once disposed
            if (isDisposed()) {
                return false;
            }
            Observer<? super SearchViewQueryTextEvent> observer = this.observer;
            // A submit reads the text back from the view instead of using the query argument, and
            // flags the event as submitted.
            CharSequence currentQuery = this.view.getQuery();
            q7_2.e(currentQuery, "view.query");
            observer.onNext(new SearchViewQueryTextEvent(this.view,
                    currentQuery,
                    true));
            return true;
        }

        @Override
        protected void onDispose() {
            // Clearing the listener drops the view's reference to this object and, through it, to
            // the observer.
            view.setOnQueryTextListener(null);
        }
    }
}
