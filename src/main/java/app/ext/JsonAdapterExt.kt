@file:JvmName("JsonAdapterExt")

package app.ext

import com.squareup.moshi.JsonAdapter

/**
 * Decodes the JSON text, or gives the default when the text is blank, does not parse, or decodes
 * to null.
 */
fun <T> JsonAdapter<T>.fromJsonOrDefault(json: String, default: T): T =
    try {
        if (json.isBlank()) default else fromJson(json) ?: default
    } catch (e: Exception) {
        logging.Logger2.error(e)
        default
    }
