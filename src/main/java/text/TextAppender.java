/*
 * Appends the text and then one character to the builder, and returns the builder's entire
 * contents.
 */
package text;

public final class TextAppender {
    public static String appendChar(StringBuilder sb, String text, char ch) {
        sb.append(text);
        sb.append(ch);
        String result = sb.toString();
        return result;
    }
}
