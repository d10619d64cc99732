package app.flickr

import android.location.Geocoder
import androidx.lifecycle.u_2
import com.valletec.galretor.R
import app.holiday.dao.HolidayDao
import app.holiday.model.DBHoliday
import logging.Logger2 as Logger
import app.model.holiday.Holiday
import app.wiki.WikiLinkBuilder
import ads.FeatureFlagManager
import ads.RandomStringGenerator
import api.weather.GalreTorService
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.random.Random

class HolidayRepository(
    private val geocoder: Geocoder,
    private val galreTorService: GalreTorService,
    private val holidayDao: HolidayDao,
    private val wikipediaRepository: WikipediaRepository,
    private val featureFlagsManager: FeatureFlagManager,
    private val mockDataManager: RandomStringGenerator
) {

    /**
     * Shared by every getHoliday call, which resets its time zone each time, so a date is always
     * formatted in the zone passed to the current call.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Serialises getHoliday: while one call is looking up, fetching and inserting, another caller
     * suspends here until it finishes. The lock is not reentrant, so the methods called inside it
     * do not take it again.
     */
    private val mutex = Mutex()

    /**
     * Fetches holidays from the GalreTor API and updates the local DBHolidays.
     */
    suspend fun fetchAndUpdateDBHolidays(countryCode: String, timestamp: Long, timeZone: TimeZone) {
        val year = u_2.f(timestamp, timeZone)
        val holidays = galreTorService.getHolidays(countryCode,
            year
        )

        // A missing body or any meta code other than 200 returns without touching the DAO, so rows
        // already stored are kept.
        if (holidays == null || holidays.meta.code != 200) return

        // The country id is uppercased so that it matches the uppercased code from getCountryCode,
        // which getHoliday passes to findHoliday.
        holidayDao.insertHolidays(holidays.response.holidays.map { holiday ->
            DBHoliday(
                0, holiday.name,
                holiday.description,
                holiday.country.id.uppercase(),
                holiday.date.iso,
                holiday.date.dateTime.year
            )
        })
    }

    /**
     * Converts latitude and longitude to a country code (ISO 3166-1 alpha-2).
     */
    suspend fun getCountryCode(latitude: Float, longitude: Float): String? = suspendCancellableCoroutine { continuation ->
        var countryCode: String? = null
        try {
            countryCode = try {
                // This asks the geocoder for at most one address and uses the first. An empty or
                // null list gives a null code.
                val addresses = geocoder.getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)
                addresses?.firstOrNull()?.countryCode?.uppercase()
            } catch (e: IllegalArgumentException) {
                Logger.e(e)
                null
            } catch (e: IOException) {
                Logger.e(e)
                null
            }
        } finally {
            // Resuming in finally means the continuation is resumed once, with null when a caught
            // exception was logged.
            continuation.resume(countryCode)
        }
    }


    /**
     * Retrieves the holiday for the given location and timestamp in the given time zone.
     */
    suspend fun getHoliday(
        latitude: Float,
        longitude: Float,
        timestamp: Long,
        timeZone: TimeZone
    ): Holiday? = mutex.withLock {

        val countryCode = getCountryCode(latitude = latitude, longitude = longitude)

        // A null or blank code skips the database steps and goes straight to the feature-flag
        // check.
        if (!countryCode.isNullOrBlank()) {
            if (requireUpdate(
                    countryCode = countryCode,
                    timestamp = timestamp,
                    timeZone = timeZone
                )
            ) {
                fetchAndUpdateDBHolidays(
                    countryCode = countryCode,
                    timestamp = timestamp,
                    timeZone = timeZone
                )
            }

            val calendar = Calendar.getInstance(timeZone).apply {
                // The timestamp is taken as seconds and scaled to milliseconds, so 1500 becomes
                // 1,500,000 ms before formatting.
                this.timeInMillis = timestamp * 1000
            }
            // The date is read in the place's time zone, as the year is.
            dateFormat.timeZone = timeZone
            // This gives a "yyyy-MM-dd" string, which must equal the stored iso value for
            // findHoliday to find a row.
            val isoDate = dateFormat.format(calendar.time)
            val dbHoliday = holidayDao.findHoliday(countryCode, isoDate)

            if (dbHoliday != null) {
                // Fetch wiki excerpt for the holiday
                val wikiExcerpt = wikipediaRepository.getWKSearchResult(dbHoliday.name)
                // This return leaves getHoliday from inside withLock, which still releases the
                // mutex.
                return WikiLinkBuilder.buildWikiSearch(dbHoliday, wikiExcerpt)
            } else {
                // Delete older events
                val lastWeek = Calendar.getInstance(timeZone).apply {
                    // The date is seven days before the current time, not before the given
                    // timestamp.
                    this.add(Calendar.WEEK_OF_MONTH, -1)
                }
                val lastWeekIsoDate = dateFormat.format(lastWeek.time)
                holidayDao.deleteHolidays(countryCode, lastWeekIsoDate)
            }
        }

        // Reached when no country code was found or no holiday matched the date. With the flag
        // off, the result is null.
        return if(featureFlagsManager.isFlagEnabled(R.string.show_location_on_network_failure))
            // Return mock data when the feature flag is enabled
            Holiday(
                "Mock Holiday",
                summary = mockDataManager.randomString(Random.nextInt(50, 100)),
                url = "https://www.google.com"
            )
        else {
            null
        }
    }


    /**
     * Checks whether the holidays for the given country code need to be updated.
     */
    suspend fun requireUpdate(
        countryCode: String,
        timestamp: Long,
        timeZone: TimeZone
    ) : Boolean {

        // With no stored holiday for the country, an update is always needed, so the first lookup
        // for a country fetches from the service.
        val holiday = holidayDao.findLatestHoliday(countryCode)
            ?: return true

        val year = u_2.f(timestamp, timeZone)

        // If the stored latest year is N and the computed value is N+1, the data is fetched again.
        // Equal or lower values keep the stored rows.
        if (year > holiday.year) {
            return true
        }

        return false
    }
}
