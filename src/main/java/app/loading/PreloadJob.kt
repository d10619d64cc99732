/*
 * Warms up data for the loading screen. It reads the stored selected address, then fetches the
 * moon phase, alerts, weekly, hourly and current forecasts, and the holiday for that spot, all in
 * parallel under one ten-second limit. Results are not kept here, and failures or a timeout are
 * only logged. PreloadJob wraps preload so it can be started with a continuation.
 */
package app.loading

import app.ext.awaitAllOrEmpty
import java.util.Calendar
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal suspend fun LoadingViewModel.preload() {
    try {
        val selectedAddress = locationRepository.getSelectedAddress(forceRefresh = false)
        val latitude = selectedAddress.latitude
        val longitude = selectedAddress.longitude
        // All six async tasks are children of this block, so after 10,000 ms they are cancelled,
        // and the resulting TimeoutCancellationException, an Exception, reaches the catch below.
        withTimeout(10_000L) {
            val deferredResults =
                listOf(
                    async { weatherRepository.fetchMoonPhase(latitude, longitude) },
                    async { weatherRepository.fetchAlerts(latitude, longitude) },
                    async { weatherRepository.fetchWeeklyForecasts(latitude, longitude) },
                    async { weatherRepository.fetchHourlyForecasts(latitude, longitude) },
                    async { weatherRepository.fetchCurrentConditions(latitude, longitude) },
                    async {
                        // The holiday needs the time zone first, so both lookups run in order
                        // inside one async.
                        val timeZone = timeZoneRepository.getTimeZone(latitude, longitude)
                        val localTimeInSeconds =
                            Calendar.getInstance(timeZone).timeInMillis / 1000L
                        holidayRepository.getHoliday(
                            latitude,
                            longitude,
                            localTimeInSeconds,
                            timeZone
                        )
                    },
                )
            awaitAllOrEmpty(deferredResults)
        }
    } catch (e: Exception) {
        // Also catches a failure of the selected-address lookup, which runs before the timeout
        // starts.
        Timber.e(e)
    } finally {
        // Runs after success, failure or timeout, so preloading is always marked finished.
        // Runs on the view model's IO dispatcher, so the state is posted, not set.
        uiState.dataReady = true
        uiStateLiveData.postValue(uiState)
    }
}

/** The block that LoadingActivity.startLoading launches: it runs [preload]. */
class PreloadJob(
    private val viewModel: LoadingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { viewModel.preload() }).startCoroutineUninterceptedOrReturn(completion)
}
