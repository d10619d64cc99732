// Stand-in: Firebase components' Deferred (not served), under the name the code uses: a provider that
// may become available later; `Listener` is its DeferredHandler, told once it is.
package n9;

public interface SessionProviderHolder<T> {
    void whenAvailable(Listener<T> listener);

    interface Listener<T> {
        void onAvailable(DeferredValue<T> value);
    }
}
