/*
 * Holds a temperature value tagged with its unit system, imperial when omitted, and converts it
 * between systems.
 */
package com.valletec.galretor.model.domain.weather

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import model.units.UnitSystem

@JsonClass(generateAdapter = true)
@Parcelize
data class Temperature(
    @Json(name = "value")
    val value: Float,
    @Json(name = "units")
    val units: UnitSystem = UnitSystem.IMPERIAL
) : Parcelable {
    /**
     * Unrecognised or same-system pairs return value unchanged; e.g. 212 imperial to metric gives
     * (212 - 32) / 1.8 = 100.
     */
    fun convertTo(units: UnitSystem): Float {
        return when {
            this.units == UnitSystem.IMPERIAL && units == UnitSystem.METRIC -> (value - 32) / 1.8f
            this.units == UnitSystem.METRIC && units == UnitSystem.IMPERIAL -> value * 1.8f + 32
            else -> value
        }
    }
}
