/*
 * Resolves coordinates to a java.util.TimeZone. It checks a local lookup table first, within a 0.1
 * tolerance, and otherwise asks a remote service and caches the answer in the database. The mutex
 * serialises callers, so the cache check, throttle wait and lastRequestTime update never
 * interleave. When the service returns nothing, the device default zone is used.
 */
package app.flickr

import ads.RemoteConfigManager
import api.weather.TimeZoneDbService
import app.timezone.db.ZoneLookupDao
import app.timezone.model.TimeZoneEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.TimeZone
import logging.Logger2

class TimeZoneRepository(
    private val timeZoneDBService: TimeZoneDbService,
    private val timeZoneDao: ZoneLookupDao,
    private val remoteConfigManager: RemoteConfigManager

) {

    /**
     * Time of the last successful remote answer. It starts at zero, so the first remote lookup
     * never waits.
     */
    private var lastRequestTime = 0L
    private val mutex = Mutex()

    suspend fun getTimeZone(lat: Float, lng: Float): TimeZone {
        return mutex.withLock {
            var dbTimeZone: TimeZoneEntity? = null
            timeZoneDao.findZone(lat, lng, 0.1f).apply {
                dbTimeZone = this
            }
            if(dbTimeZone != null) {
                Logger2.printer.log("Found DBTimeZone $dbTimeZone in database!")
                // Returning from inside withLock exits getTimeZone and still releases the mutex.
                return TimeZone.getTimeZone(dbTimeZone!!.zoneName)
            }
            // Network lookups are kept at least one second apart
            val elapsedTime = System.currentTimeMillis() - lastRequestTime
            if(elapsedTime <= 1000L) {
                delay(1000L - elapsedTime)
            }
            val key = remoteConfigManager.getString("time_zone_db_api_key")
            timeZoneDBService.getTimeZone(lat, lng, key, "json", "position").apply {
                if(this != null) {
                    // Only a non-null answer advances the throttle clock and writes the cache, so
                    // a null reply leaves both unchanged.
                    lastRequestTime = System.currentTimeMillis()
                    val entity = TimeZoneEntity(0, lat, lng, this.zoneName)
                    timeZoneDao.insertZone(entity)
                    return TimeZone.getTimeZone(entity.zoneName)
                }
            }
            return TimeZone.getDefault()
        }
    }
}
