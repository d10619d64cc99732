// Stand-in: Firebase components' Provider (com.google.firebase.inject.Provider, not served) under the name
// the code uses.
package n9;

public interface DeferredValue<T> {
    T get();
}
