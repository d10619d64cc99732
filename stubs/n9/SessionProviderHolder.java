// Stand-in: Firebase components' Deferred (com.google.firebase.inject.Deferred, not served) under the names
// the code uses: a value that may become available later; Listener = DeferredHandler (onAvailable = handle).
package n9;

public interface SessionProviderHolder<T> {
    void whenAvailable(Listener<T> listener);

    interface Listener<T> {
        void onAvailable(DeferredValue<T> value);
    }
}
