/*
 * Converts between AWAlert and its JSON object with Description, Area, MobileLink and Source keys.
 * Reading fills a local variable for each matched key through the nested adapters and records in a
 * bitmask which keys appeared. When all four appear, the normal constructor is used. Otherwise a
 * reflected default-argument constructor receives the mask, so omitted properties take their
 * declared defaults. Writing always emits all four keys in a fixed order.
 */
package com.valletec.galretor.model.dto.network.accuweather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AWAlertJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AWAlert>() {
    /**
     * Holds the reflected default-argument constructor once it has been looked up; it is volatile
     * so a value stored by one thread is visible to threads reading it later.
     */
    @Volatile
    private var constructorRef: Constructor<AWAlert>? = null

    /**
     * Option indexes 0 to 3 match the cases in fromJson, so reordering these names changes which
     * variable each key fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Description", "Area", "MobileLink", "Source")

    private val descriptionAdapter: JsonAdapter<AWAlertDescription> =
        moshi.adapter(AWAlertDescription::class.java, emptySet(), "description")

    private val areasAdapter: JsonAdapter<List<AWAlertArea>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AWAlertArea::class.java,
            ),
            emptySet(),
            "areas",
        )

    private val mobileLinkAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mobileLink")

    override fun fromJson(reader: JsonReader): AWAlert {
        var description: AWAlertDescription? = null
        var areas: List<AWAlertArea>? = null
        var mobileLink: String? = null
        var source: String? = null
        // Each bit still set marks a property missing from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description =
                        descriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "description",
                            "Description",
                            reader,
                        )
                    // Clearing bit 0x1 records that Description was present; each later case
                    // clears its own bit (0x2, 0x4, 0x8).
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    areas =
                        areasAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "areas",
                            "Area",
                            reader,
                        )
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    mobileLink =
                        mobileLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "mobileLink", "MobileLink", reader,
                        )
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    // Source is a plain string, so the String adapter created for MobileLink is
                    // reused here.
                    source =
                        mobileLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "source", "Source", reader,
                        )
                    mask0 = mask0 and 0x8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with its low four bits cleared equals -16, which is reached only when all four keys
        // were read; if MobileLink and Source were absent, the mask would be -4 instead.
        if (mask0 == -16) {
            return AWAlert(
                description = description!!,
                areas = areas!!,
                mobileLink = mobileLink!!,
                source = source!!,
            )
        }
        // Missing properties fall back to their defaults via the synthetic constructor
        val localConstructor: Constructor<AWAlert> = this.constructorRef
            ?: AWAlert::class.java.getDeclaredConstructor(
                AWAlertDescription::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Missing properties are passed as null, and their still-set bits tell the constructor to
        // substitute defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(description, areas, mobileLink, source, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: AWAlert?) {
        // A null alert cannot be written here; callers that need this wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("Area")
        areasAdapter.toJson(writer, value.areas)
        writer.name("MobileLink")
        mobileLinkAdapter.toJson(writer, value.mobileLink)
        writer.name("Source")
        mobileLinkAdapter.toJson(writer, value.source)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AWAlert)"
}
