package address

import android.os.Parcelable
import app.model.type.LocationMode
import kotlinx.parcelize.Parcelize
import kotlin.math.abs

/**
 * A place the weather is shown for: a saved address or the device's current location. The Kotlin
 * form of address/Address.java, which the callers build with named arguments and defaults. The
 * id, selection flag, location type and photo URL can change after construction.
 */
@Parcelize
class Address2(
    @JvmField var addressId: Long = 0,
    @JvmField val name: String = "",
    @JvmField val latitude: Float = 0f,
    @JvmField val longitude: Float = 0f,
    @JvmField var selected: Boolean = false,
    @JvmField var locationType: LocationMode = LocationMode.LOCATION,
    @JvmField var photoUrl: String = "",
    @JvmField val countryCode: String = ""
) : Parcelable {

    // Two addresses are equal when their positions lie within 0.01 of each other or their names
    // match ignoring case, as in Address.java.
    override fun equals(other: Any?): Boolean {
        if (other !is Address2) return false
        if (abs(latitude - other.latitude) <= 0.01 && abs(longitude - other.longitude) <= 0.01) return true
        return name.equals(other.name, ignoreCase = true)
    }

    // Coordinates are truncated to int before hashing, as in Address.java.
    override fun hashCode(): Int = name.hashCode() + ((217 + latitude.toInt()) * 31 + longitude.toInt()) * 31
}
