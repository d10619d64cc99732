/*
 * Loads one day's weather view for the address and publishes it through mutableState as Initial,
 * then Success or Idle. Weather, time zone, hourly entries for that local day and holiday are
 * fetched in order, and an exception stops the chain but keeps what was already fetched. Once
 * weather exists, Success is posted, then after 250 ms a copy carrying a native ad if one is
 * returned.
 */
package app.pokemon.list

import ads4.ScreenAdUnit
import androidx.lifecycle.u_2
import app.model.weather.FullDailyWeather
import app.pokemon.list.DailyWeatherViewModel.DailyWeatherState
import app.ui.delay
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.random.Random
import timber.log.Timber

internal suspend fun DailyWeatherViewModel.`fetchAll`() {
    // Throws before Initial is posted if address is null, so the state is left unchanged.
    val address = address!!
    val d = epochSeconds
    mutableState.postValue(DailyWeatherState.Initial)

    var weat: FullDailyWeather? = null
    var tz: java.util.TimeZone? = null
    var hol: app.model.holiday.Holiday? = null
    var dailyList: List<app.model.weather.HourlyWeather> = emptyList()
    var r = 243

    try {
        val lat = address.latitude
        val lon = address.longitude

        weat = weatherRepository.getActiveDataSource().fetchWeatherAt(lat, lon, d)
        tz = timeZoneRepository.getTimeZone(lat, lon)

        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        sdf.timeZone = tz
        val day = sdf.format(u_2.c(d))

        val all = weatherRepository.getActiveDataSource().fetchDailyForecasts(lat, lon)
        // Keeps entries whose timestamp formats to the same yyyyMMdd day as d in the location's
        // time zone, not the device's.
        dailyList = all.filter { day == sdf.format(u_2.c(it.epochSeconds)) }

        hol = holidayRepository.getHoliday(lat, lon, d, tz)
        // Seeded with the timestamp, so the same timestamp always gives the same value
        r = Random(d).nextInt(1, 244)
    } catch (e: Exception) {
        Timber.e(e)
    } finally {
        // Runs even after a failure; Success needs only weather, so later values may stay null or
        // empty and r may stay 243.
        if (weat != null) {
            val success = DailyWeatherState.Success(weat, address, dailyList, tz, hol, null, r)
            mutableState.postValue(success)
            delay(250)
            nativeAdsRepository.getNativeAd(ScreenAdUnit.FULL_DAILY_WEATHER_FRAGMENT)?.let { re ->
                mutableState.postValue(success.copy(nativeAd = re))
            }
        } else {
            mutableState.postValue(DailyWeatherState.Idle)
        }
    }
}
