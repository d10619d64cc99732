package app.search;

import android.os.Looper;

import androidx.appcompat.widget.SearchView;

import ig.c_2;

import ads.internal.q7_2;

/**
 * Emits a SearchViewQueryTextEvent for query changes and submissions of one SearchView; g supplies
 * an unsubmitted event holding whatever text the view has at that moment.
 */
public final class SearchViewQueryTextObservable extends x9.a_2 {
    public final SearchView view;

    /**
     * Initial value: the current query, not yet submitted.
     * @return current query event
     */
    @Override
    public Object g() {
        CharSequence query = this.view.getQuery();
        q7_2.e(query, "view.query");
        return new SearchViewQueryTextEvent(this.view, query, false);
    }

    /**
     * Subscribes the observer to query text events; fails the observer when not called on the main thread.
     * @param observer of query
     */
    @Override
    public void h(c_2 observer) {
        boolean onMainThread = true;
        // The listener is attached to a view, so subscribing is only allowed on the main looper.
        // On any other thread the observer gets a subscription handle and then an error, and no
        // listener is set.
        if (!q7_2.c(Looper.myLooper(), Looper.getMainLooper())) {
            observer.b(new lg.c_2(pg.a_2.a));
            StringBuilder message = new StringBuilder("Expected to be called on the main thread but was ");
            Thread thread = Thread.currentThread();
            q7_2.e(thread, "Thread.currentThread()");
            observer.c(new IllegalStateException(message.append(thread.getName()).toString()));
            onMainThread = false;
        }
        if (onMainThread) {
            QueryTextListener listener = new QueryTextListener(this.view, observer);
            // The observer gets the listener before it is attached, so it can be disposed before
            // any event arrives.
            observer.b(listener);
            // The view holds one query listener, so a later subscription replaces this one.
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
    public static final class QueryTextListener extends jg.a_2 implements SearchView.OnQueryTextListener {
        public final SearchView view;
        public final c_2<? super SearchViewQueryTextEvent> observer;

        public QueryTextListener(SearchView view, c_2<? super SearchViewQueryTextEvent> observer) {
            super();
            q7_2.i(view, "view");
            this.view = view;
            this.observer = observer;
        }

        @Override
        public boolean m(String s) {
            q7_2.i(s, "s");
            // Skip once disposed
            if (!!this.p.get()) {
                return false;
            }
            c_2<? super SearchViewQueryTextEvent> observer = this.observer;
            // A text change is forwarded with the text passed in, marked as not submitted.
            observer.g(new SearchViewQueryTextEvent(this.view,
                    s,
                    false));
            return true;
        }

        @Override
        public boolean q(String query) {
            q7_2.i(query, "query");
            // Skip once disposed
            if (!!this.p.get()) {
                return false;
            }
            c_2<? super SearchViewQueryTextEvent> observer = this.observer;
            // On submit the event carries the view's current query, not the argument, and is
            // marked submitted.
            CharSequence currentQuery = this.view.getQuery();
            q7_2.e(currentQuery, "view.query");
            observer.g(new SearchViewQueryTextEvent(this.view,
                    currentQuery,
                    true));
            return true;
        }
    }
}
