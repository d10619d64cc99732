/*
 * Converts OWMWeather to and from a JSON object with keys id, main, description and icon. Reading
 * records which keys appeared in a bit mask. If all four keys appear, it uses the plain
 * constructor. Otherwise it uses Kotlin's default-argument constructor through reflection, so
 * absent fields take their declared defaults. Writing emits all four keys.
 */
package com.valletec.galretor.model.dto.network.openweathermap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OWMWeatherJsonAdapter(moshi: Moshi) : JsonAdapter<OWMWeather>() {
    /**
     * The order of these names fixes the selectName results 0 to 3 that fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "main", "description", "icon")

    private val intAdapter: JsonAdapter<Int>

    private val stringAdapter: JsonAdapter<String>

    /**
     * Looked up once, then reused; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OWMWeather>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OWMWeather)"

    override fun fromJson(reader: JsonReader): OWMWeather {
        var buffer_id: Int? = 0

        var main: String? = null
        var description: String? = null
        var icon: String? = null

        // Bits 0 to 3 are cleared as id, main, description and icon are read, so a bit left set
        // marks a field that falls back to its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of using the default.
                    buffer_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    main = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("main", "main", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only id and icon leaves 0xfffffff6, with bits 1 and 2 set,
        // so the else branch gives main and description their empty defaults.
        if (mask == 0xfffffff0.toInt()) {
            return OWMWeather(
                id = buffer_id as Int,
                main = main as String,
                description = description as String,
                icon = icon as String,
            )
        } else {
            val localConstructor: Constructor<OWMWeather> = this.constructorRef ?: OWMWeather::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // When bit 0 is set, the buffer_id value 0 is ignored and id becomes -1; the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(buffer_id, main, description, icon, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OWMWeather?) {
        // Null is rejected here; wrap the adapter in nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("main")
        stringAdapter.toJson(writer, value.main)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    init {
        intAdapter = moshi.adapter(Int::class.java, emptySet(), "id")

        // This one adapter serves main, description and icon.
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "main")
    }
}
