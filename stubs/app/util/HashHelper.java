// Adapter: R8's outlined hashCode step of Kotlin data classes, `(value.hashCode() + partial) * factor`, under
// the name the code uses (combine and combineHash are the same outline).
package app.util;

public final class HashHelper {
    private HashHelper() {
    }

    /** (value.hashCode() + partial) * factor. */
    public static int combine(Object value, int partial, int factor) {
        return (value.hashCode() + partial) * factor;
    }

    /** (value.hashCode() + partial) * factor. */
    public static int combineHash(Object value, int partial, int factor) {
        return (value.hashCode() + partial) * factor;
    }
}
