/*
 * Supplies the address that callers should use, whether a saved one or one resolved from the
 * device, and keeps the last location fix both in memory and in shared preferences.
 * getSelectedAddress returns a saved address marked selected, and otherwise calls
 * getCurrentAddress. getCurrentAddress gets a Location from getCurrentLocation, persists it and
 * reverse-geocodes it. getCurrentLocation reuses the cached fix while it is still within the
 * refresh interval; otherwise it asks the fused client for its last location and falls back to
 * getUpdatedLocation. getUpdatedLocation races fused updates against LocationManager requests on
 * the network and GPS providers, all sharing one continuation under a 10-second timeout.
 */
package app.flickr

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import address.dao.AddressDao
import address.model.DbAddress
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import address.Address2
import ads.SettingsManager
import timber.log.Timber
import app.model.type.LocationMode
import app.ui.getAddressLabel
import model.units.RefreshInterval

class LocationRepository(
    private val context: Context,
    val addressDao: AddressDao,
    private val settingsManager: SettingsManager,
    val geocoder: Geocoder,
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Public as a field so other code can reach the fused client; getCurrentLocation and
     * getUpdatedLocation both use it.
     */
    @JvmField val fusedClient = LocationServices.getFusedLocationProviderClient(context)
    private val locationManager = ContextCompat.getSystemService(context, LocationManager::class.java)

    private var cachedLocation: Location? = null
    /**
     * Stays 0 when nothing was restored, so current time minus 0 exceeds any realistic interval
     * and the first lookup always refreshes.
     */
    private var lastUpdatedTimeInMillis = 0L

    init {
        // Load a previously calculated cached location from shared preferences.
        val cachedLatitude = sharedPreferences.getFloat("CACHED_LATITUDE", 0f)
        val cachedLongitude = sharedPreferences.getFloat("CACHED_LONGITUDE", 0f)
        // A stored value of exactly 0 counts as missing, so a fix lying on the equator or the
        // prime meridian is not restored.
        if (cachedLatitude != 0f && cachedLongitude != 0f) {
            val location = Location("")
            location.latitude = cachedLatitude.toDouble()
            location.longitude = cachedLongitude.toDouble()
            cachedLocation = location
            lastUpdatedTimeInMillis = sharedPreferences.getLong("CACHED_LOCATION_UPDATED", 0L)
            Timber.d("Read cachedLocation from preferences: $cachedLocation")
            Timber.d("Read lastUpdatedTimeInMillis from preferences: $lastUpdatedTimeInMillis")
        }
    }

    /**
     * Maps every DAO row one-to-one into Address2; an empty table gives an empty list.
     */
    suspend fun getAddresses(): List<Address2> {
        return addressDao.getAll().map {
            Address2(
                addressId = it.id,
                name = it.name,
                latitude = it.latitude,
                longitude = it.longitude,
                selected = it.isSelected,
                countryCode = it.countryCode
            )
        }
    }

    suspend fun getCurrentAddress(
        forceRefresh: Boolean = false,
        refreshInterval: RefreshInterval = settingsManager.refreshRate
    ): Address2 {
        // May throw LocationException, SecurityException or a timeout; each propagates before
        // anything is cached.
        val location = getCurrentLocation(forceRefresh, refreshInterval)

        // Save the location for future reference.
        cachedLocation = location
        // Stamped with this call's wall-clock time rather than the fix's own time;
        // getCurrentLocation compares against this value.
        lastUpdatedTimeInMillis = System.currentTimeMillis()
        // apply() writes asynchronously; init reads these three keys back on the next
        // construction.
        sharedPreferences.edit()
            .putFloat("CACHED_LATITUDE", location.latitude.toFloat())
            .putFloat("CACHED_LONGITUDE", location.longitude.toFloat())
            .putLong("CACHED_LOCATION_UPDATED", lastUpdatedTimeInMillis)
            .apply()

        // Float keeps about seven significant digits, so a latitude of 37.4219983 is stored and
        // geocoded as roughly 37.421997.
        val latitude = location.latitude.toFloat()
        val longitude = location.longitude.toFloat()

        // The geocoder runs synchronously on the caller's thread, and finally always resumes, so
        // an IllegalArgumentException or IOException leaves both values null, which become empty
        // strings below.
        val (resolvedName, resolvedCountryCode) = suspendCancellableCoroutine<Pair<String?, String?>> { continuation ->
            var addressName: String? = null
            var countryCode: String? = null

            try {
                // Only the first of at most one result is read; a null or empty result leaves both
                // values null.
                geocoder.getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)?.firstOrNull()?.let {
                    addressName = it.getAddressLabel
                    countryCode = it.countryCode
                }
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            } catch (e: IOException) {
                Timber.e(e)
            } finally {
                continuation.resume(Pair(addressName, countryCode))
            }
        }

        // No addressId is given, and the type marks this as the device's position rather than a
        // saved place.
        return Address2(
            name = resolvedName.orEmpty(),
            latitude = latitude,
            longitude = longitude,
            countryCode = resolvedCountryCode.orEmpty(),
            locationType = LocationMode.CURRENT_LOCATION
        )
    }

    // Returns the cached location if it was updated within the refresh interval. Otherwise, requests a new location.
    private suspend fun getCurrentLocation(forceRefresh: Boolean, refreshInterval: RefreshInterval): Location {
        // For example, with a 900000 ms interval and a fix saved 600000 ms ago, 600000 < 900000
        // and the cached fix is returned unless forceRefresh is true.
        val shouldRefreshLocation = forceRefresh || System.currentTimeMillis() - lastUpdatedTimeInMillis >= refreshInterval.timeInMillis
        cachedLocation?.let {
            if (!shouldRefreshLocation) {
                Timber.d("Returning cachedLocation: $it from getCurrentLocation()!")
                return it
            }
        }

        // Despite its name, this reads whether location services are on at all. From API 28 it
        // uses LocationManager, and before that the secure LOCATION_MODE setting.
        val isGpsEnabled = suspendCancellableCoroutine<Boolean> {
            locationManager?.let { locationManager ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.resume(locationManager.isLocationEnabled)
                } else {
                    it.resume(Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF)
                }
            }
        }
        if (!isGpsEnabled) {
            throw LocationException("Location is not enabled!")
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            throw LocationException("Location permissions are not enabled!")
        }

        // Wait for a maximum of 10 seconds.
        return withTimeout(10000L) {
            suspendCancellableCoroutine {
                try {
                    // The last known location is null when the device has no recent fix, which
                    // sends control to the update-based fallback.
                    fusedClient.lastLocation.addOnCompleteListener { task ->
                        if (task.isSuccessful && task.result != null) {
                            val location = task.result
                            Timber.d("Got last known location: $location")
                            it.resume(location)
                        } else {
                            // Failed to get the last known location! Fallback to requesting location updates.
                            getUpdatedLocation(it)
                        }
                    }
                } catch (e: SecurityException) {
                    Timber.e(e)
                    it.resumeWithException(e)
                }
            }
        }
    }

    /**
     * Prefers the first saved address marked selected, so no location lookup happens while one
     * exists.
     */
    suspend fun getSelectedAddress(forceRefresh: Boolean): Address2 {
        val placeList = getAddresses()
        placeList.firstOrNull { it.selected }?.let {
            return it
        }

        try {
            return getCurrentAddress(forceRefresh)
        } catch (e: Exception) {
            // Return the first location as fallback if we are unable to get the current location.
            if ((e is SecurityException || e is LocationException) && placeList.isNotEmpty()) {
                val locationToSave = placeList.first()
                locationToSave.selected = true
                // Persists only the chosen entry as selected, so later calls return it straight
                // from the first check.
                saveAddresses(listOf(locationToSave))
                return locationToSave
            }

            throw e
        }
    }

    /**
     * Converts each Address2 field-for-field into a DbAddress and hands the whole list to the DAO
     * in one updateAll call.
     */
    suspend fun saveAddresses(addresses: List<Address2>) {
        val addressList = addresses.map {
            DbAddress(
                it.addressId,
                it.name,
                it.latitude,
                it.longitude,
                it.selected,
                it.countryCode
            )
        }
        addressDao.updateAll(addressList)
    }

    /**
     * Does nothing when the manager is null or the provider is disabled, leaving the other
     * requests or the timeout to finish the continuation.
     */
    @SuppressLint("MissingPermission")
    private fun requestSingleLocation(locationProvider: String, continuation: CancellableContinuation<Location>) {
        try {
            @Suppress("DEPRECATION")
            val locationListener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    Timber.d("Received a location update from requestSingleUpdate(): $location")
                    // Several requests share this continuation, and resuming one that has already
                    // resumed throws, so only the first arrival resumes it.
                    if (continuation.isActive) continuation.resume(location)
                }

                override fun onProviderDisabled(provider: String) {
                    Timber.d("onProviderDisabled called with $provider")
                }

                override fun onProviderEnabled(provider: String) {
                    Timber.d("onProviderEnabled called with $provider")
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    Timber.d("onStatusChanged called with $provider, $status, $extras")
                }
            }

            locationManager?.let {
                if (it.isProviderEnabled(locationProvider)) {
                    Timber.d("Requesting location update from LocationManager!")
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // From API 30 a one-shot getCurrentLocation call replaces the deprecated
                        // requestSingleUpdate, and the signal lets completion cancel it.
                        val cancellationSignal = CancellationSignal()
                        it.getCurrentLocation(locationProvider, cancellationSignal, context.mainExecutor, CurrentLocationListener(continuation))
                        // The Job completes once a location arrives or the timeout fires; either
                        // way the pending request is cancelled.
                        continuation.context[Job]?.invokeOnCompletion { cancellationSignal.cancel() }
                    } else {
                        it.requestSingleUpdate(locationProvider, locationListener, null)
                        // A null Looper means callbacks arrive on the calling thread's Looper; the
                        // listener is removed once the Job completes.
                        continuation.context[Job]?.invokeOnCompletion { locationManager?.removeUpdates(locationListener) }
                    }
                }
            }
        } catch (e: Exception) {
            // Only a SecurityException is forwarded to the caller; other failures are logged and
            // left to the remaining requests or the timeout.
            if (e is SecurityException && continuation.isActive) {
                continuation.resumeWithException(e)
            }
            Timber.e(e)
        }
    }

    private fun getUpdatedLocation(continuation: CancellableContinuation<Location>) {
        Timber.d("Requesting location updates in getUpdatedLocation()!")
        try {
            // Asks for a single balanced-accuracy update at 1-second intervals, and waits for an
            // accurate fix for up to the same 10 seconds as the outer timeout.
            val locationRequest = LocationRequest().apply {
                isWaitForAccurateLocation = true
                numUpdates = 1
                maxWaitTime = 10000L
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                interval = 1000L
                fastestInterval = 1000L
            }

            val locationCallback = FusedLocationCallback(continuation, this)
            Timber.d("Requesting location updates from FusedLocationProviderClient!")
            fusedClient.requestLocationUpdates(locationRequest, locationCallback, context.mainLooper)
            // Removes the fused updates once the coroutine finishes, whichever source resumed it.
            continuation.context[Job]?.invokeOnCompletion { fusedClient.removeLocationUpdates(locationCallback) }
        } catch (e: SecurityException) {
            Timber.e(e)
            // Even after a failure here, both LocationManager requests below still run; their
            // listeners check isActive before resuming.
            if (continuation.isActive) {
                continuation.resumeWithException(e)
            }
        }

        // Runs in addition to the fused request, so the network and GPS providers race it for the
        // first fix.
        requestSingleLocation(LocationManager.NETWORK_PROVIDER, continuation)
        requestSingleLocation(LocationManager.GPS_PROVIDER, continuation)
    }

    /**
     * Thrown when location is off or permissions are missing; getSelectedAddress catches it to
     * fall back to a saved address.
     */
    class LocationException(message: String) : Exception(message)
}
