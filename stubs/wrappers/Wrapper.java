// Stand-in for Play services' ObjectWrapper (not served by Maven): carries one object across the SDK boundary.
package wrappers;

public final class Wrapper<T> {
    public final T value;

    public Wrapper(T value) {
        this.value = value;
    }
}
