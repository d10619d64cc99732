/*
 * Fetches current weather for the device's location in background work and pushes it to the
 * widget. doWork logs the job's last tag and delegates to fetchCurrentWeather. That method
 * resolves an address, queries the active weather source at its coordinates, and passes the
 * result, address name and unit settings to the widget updater.
 */
package com.valletec.galretor.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.flickr.LocationRepository
import app.flickr.WeatherRepository
import logging.Logger2
import app.widget.CurrentWeatherWidgetUpdater
import ads.SettingsManager
import kotlinx.coroutines.withTimeout
import org.koin.java.KoinJavaComponent.inject
import model.units.RefreshInterval

class CurrentWeatherAppWidgetCoroutineWorker(
    appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {
    private val locationProvider by inject<LocationRepository>(LocationRepository::class.java)
    private val weatherRepository by inject<WeatherRepository>(WeatherRepository::class.java)
    private val settingsProvider by inject<SettingsManager>(SettingsManager::class.java)

    override suspend fun doWork(): Result {
        // With no tags, lastOrNull yields null, and the log prints "null".
        val lastTag = tags.lastOrNull()
        Logger2.logger.info("Fetching current weather during doWork() with tag: $lastTag!")
        return fetchCurrentWeather()
    }

    private suspend fun fetchCurrentWeather(): Result {
        // Starts as failure, so a null weather response, a timeout or an exception all end in
        // failure; only a non-null fetch sets success.
        var result = Result.failure()
        try {
            // 10 * 1000 = 10000 ms; on expiry withTimeout throws TimeoutCancellationException,
            // which the catch below handles like any other exception.
            withTimeout(10 * 1000L /* 10 seconds */) {
                val currentAddress = locationProvider.getCurrentAddress(false, RefreshInterval.NEVER)
                weatherRepository.getActiveDataSource().fetchCurrentWeather(
                    currentAddress.latitude,
                    currentAddress.longitude
                )
                    ?.run {
                        result = Result.success()
                        // update widget with fetched details!
                        CurrentWeatherWidgetUpdater.updateWidget(
                            applicationContext,
                            currentAddress.name,
                            this,
                            settingsProvider.getUnits()
                        )
                    }
            }
        } catch (e: Exception) {
            Logger2.logger.error(e)
            // update widget to show that we failed to fetch details
            CurrentWeatherWidgetUpdater.showErrorState(applicationContext)
        } finally {
            // Returning inside finally means the stored result is returned on every path instead
            // of an exception leaving the method.
            return result
        }
    }

}
