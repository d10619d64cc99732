// Adapter: Kotlin's string functions (kotlin.text.StringsKt) under the name the Java code uses.
// Methods with a trailing int take the arguments of Kotlin's $default forms: the last one is
// the mask of the arguments left at their defaults.
package text.regex;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringHelper {
    private StringHelper() {
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** Kotlin's inline isNullOrBlank. */
    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    /** Kotlin's inline isNullOrEmpty. */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String removeSuffix(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int defaults) {
        if ((defaults & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int defaults) {
        if ((defaults & 2) != 0) {
            ignoreCase = false;
        }
        if ((defaults & 4) != 0) {
            limit = 0;
        }
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    public static String substringAfter(String text, String delimiter, String missingDelimiterValue, int defaults) {
        if ((defaults & 2) != 0) {
            missingDelimiterValue = text;
        }
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }
}
