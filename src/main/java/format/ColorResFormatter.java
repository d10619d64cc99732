package format;

/**
 * Ends a model's generated toString: appends the value and the closing character and returns the
 * text. The builder is not cleared first.
 */
public final class ColorResFormatter {
    public static String appendValue(StringBuilder sb, int value, char ch) {
        sb.append(value);
        sb.append(ch);
        return sb.toString();
    }
}
