/*
 * Two unit systems that Moshi reads and writes without a generated adapter.
 */
package model.units

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UnitSystem {
    IMPERIAL, METRIC;

    companion object
}
