package app.util;

/**
 * The steps of the models' generated hashCode: the running result plus the value's hash, times the
 * multiplier. A null value counts as 0.
 */
public final class HashHelper {
    public static int combine(Object value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combineHash(Object value, int result, int multiplier) {
        return combine(value, result, multiplier);
    }
}
