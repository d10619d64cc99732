// Stand-in: Firebase components' Provider (not served), under the name the code uses: hands out the
// instance it provides.
package n9;

public interface DeferredValue<T> {
    T get();
}
