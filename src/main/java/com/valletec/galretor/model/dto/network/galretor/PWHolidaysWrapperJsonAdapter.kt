/*
 * Converts a PWHolidaysWrapper to and from a JSON object with "meta" and "response" keys, handing
 * each value to the adapter Moshi supplies for PWHolidaysMeta or PWHolidaysResponse. fromJson
 * clears one mask bit for each key it reads. If both were read it calls the constructor directly.
 * Otherwise it uses the cached default-argument constructor, so any absent part takes its default
 * instance.
 */
package com.valletec.galretor.model.dto.network.galretor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PWHolidaysWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PWHolidaysWrapper>() {
    /**
     * Option order fixes the indexes: meta is index 0 and bit 0, and response is index 1 and bit
     * 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("meta", "response")

    private val metaAdapter: JsonAdapter<PWHolidaysMeta> =
        moshi.adapter(PWHolidaysMeta::class.java, emptySet(), "meta")

    private val responseAdapter: JsonAdapter<PWHolidaysResponse> =
        moshi.adapter(PWHolidaysResponse::class.java, emptySet(), "response")

    @Volatile
    private var constructorRef: Constructor<PWHolidaysWrapper>? = null

    override fun fromJson(reader: JsonReader): PWHolidaysWrapper {
        var meta: PWHolidaysMeta? = null
        var response: PWHolidaysResponse? = null
        // One bit per property; a bit is cleared once that property was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either part throws instead of using the default.
                    meta =
                        metaAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("meta", "meta", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    response =
                        responseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("response", "response", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, which is reached only after both keys were read;
        // reading only one key gives -2 or -3 and goes to the else branch.
        if (mask0 == -4) {
            return PWHolidaysWrapper(
                meta = meta as PWHolidaysMeta,
                response = response as PWHolidaysResponse,
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructor: Constructor<PWHolidaysWrapper> =
                this.constructorRef
                    ?: PWHolidaysWrapper::class.java
                        .getDeclaredConstructor(
                            PWHolidaysMeta::class.java,
                            PWHolidaysResponse::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // For example, {"meta":{...}} clears only bit 0 and leaves mask0 at -3. Bit 1 stays
            // set, so response becomes PWHolidaysResponse() while meta keeps the parsed value.
            return localConstructor.newInstance(meta, response, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PWHolidaysWrapper?,
    ) {
        // A null value throws, so callers that need null output wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.name("response")
        responseAdapter.toJson(writer, value.response)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PWHolidaysWrapper)"
}
