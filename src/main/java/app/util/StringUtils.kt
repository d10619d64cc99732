/*
 * Collects string and object helpers: first-letter capitalization with Unicode edge cases,
 * reflective cloning through a public clone(), colon joining, lookup across parallel key/value
 * arrays, and reading the google_app_id string resource. Only the two capitalize overloads call
 * each other, and nothing keeps state.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import java.util.Objects

object StringUtils {
    // Java callers pass Kotlin's defaults mask: bit 0 set means the locale was left out.
    @JvmStatic fun capitalize(string: String, locale: Locale?, mask: Int): String =
        capitalize(string, if (mask and 1 != 0 || locale == null) Locale.ROOT else locale)

    /**
     * Only the first character can change, and only if it is lowercase; an empty string or one
     * starting with any other character comes back as is. A multi-char uppercase keeps its first
     * char and lowercases the rest, so "ßa" becomes "Ssa". A single char equal to its Locale.ROOT
     * uppercase is replaced by the titlecase form, so 'ǆ' gives 'ǅ', while a locale-specific
     * result such as Turkish 'i' to 'İ' is kept.
     */
    @JvmStatic fun capitalize(string: String, locale: Locale = Locale.ROOT): String {
        var result = string
        if (string.isNotEmpty()) {
            val builder = StringBuilder()
            val first = string[0]
            result = builder
                    .append(
                            if (Character.isLowerCase(first))
                                first.toString().uppercase(locale).let {
                                    if (it.length > 1) {
                                        // U+0149 keeps its whole uppercase form instead of having
                                        // the tail lowercased.
                                        if (first == '\u0149') it.toString()
                                        else
                                            "${it[0]}${it.substring(1).lowercase(Locale.ROOT)}"
                                    } else {
                                        if (it == first.toString().uppercase(Locale.ROOT))
                                            Character.toTitleCase(first).toString()
                                        else
                                            it
                                    }
                                }
                            else first.toString()
                    )
                    .append(string.substring(1))
                    .toString()
        }
        return result
    }

    /**
     * Null gives null, and a non-Cloneable value throws CloneNotSupportedException; otherwise the
     * public clone() is invoked reflectively, so a class whose clone() is not public ends in
     * NoSuchMethodError.
     */
    @Throws(CloneNotSupportedException::class)
    fun <T : Any?> clone(toClone: T): T? {
        if (toClone == null) {
            return null as T?
        }
        if (toClone !is Cloneable) {
            throw CloneNotSupportedException()
        }
        val clazz: Class<*> = toClone.javaClass
        val method: Method
        method = try {
            clazz.getMethod("clone")
        } catch (e: NoSuchMethodException) {
            throw NoSuchMethodError(e.message)
        }
        return try {
            method.invoke(toClone) as T?
        } catch (e: InvocationTargetException) {
            // A CloneNotSupportedException thrown by clone() itself is rethrown unwrapped; any
            // other cause, including none, is wrapped in an Error.
            e.cause.let {
                when(it) {
                    is CloneNotSupportedException -> {
                        throw it
                    }
                    else -> {
                        throw Error("Unexpected exception", it)
                    }
                }
            }
        } catch (e: IllegalAccessException) {
            throw IllegalAccessError(e.message)
        }
    }

    /**
     * A null part is rendered by the string template as the text null, e.g. ("a", null) gives
     * "a:null".
     */
    fun joinWithColon(text1: String, text2: String?) = "$text1:$text2"
    fun joinWithTwoColons(text1: String, text2: String?, text3: String?) = "$text1:$text2:$text3"

    /**
     * Returns the string value corresponding to the first position in the parameter [values] in which the string in
     * the same position in the parameter [keys] value matches [current].
     * */
    fun findMatchingValue(current: String?, keys: Array<String?>, values: Array<String?>) : String? {
        // Only indices present in both arrays are checked; a null current matches a null key, and
        // a null result means either no match or a matched null value.
        for (i in 0 until minOf(keys.size, values.size)) {
            val value: String? = keys.get(i)
            if ((current == null && value == null) || (current != null && current == value)) {
                return values.get(i)
            }
        }
        return null
    }

    /**
     * A null or empty applicationId falls back to the context's package.
     */
    fun getGoogleAppId(context: Context,
                        googleApiKey: String?,
                        applicationId: String?) =
        Objects.requireNonNull(context, "null reference").resources.let { resources -> resources.getIdentifier(
            "google_app_id", "string",
            applicationId?.takeIf { TextUtils.isEmpty(it).not() } ?: context.packageName
        ).let { id -> if (id == 0) null else resources.getString(id) } }
}
