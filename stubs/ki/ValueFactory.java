// Stand-in: the Firebase transport runtime's schema manager (not served), under the name the code uses;
// `Factory` is the event store's Producer of a value (`execute`). Only named as types.
package ki;

public abstract class ValueFactory {
    public interface Factory<T> {
        T execute();
    }
}
