// Adapter: R8's outlined `new StringBuilder(s)` (the compiler helper R8 puts in this package) under the name
// the code uses; a = new StringBuilder(String).
package android.support.v4.media;

public final class a_2 {
    private a_2() {
    }

    /** new StringBuilder(s). */
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
