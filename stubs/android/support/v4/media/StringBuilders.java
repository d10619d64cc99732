// Adapter: R8's outlined `new StringBuilder(s)` under another name the code uses; create = new StringBuilder(String).
package android.support.v4.media;

public final class StringBuilders {
    private StringBuilders() {
    }

    /** new StringBuilder(s). */
    public static StringBuilder create(String s) {
        return new StringBuilder(s);
    }
}
