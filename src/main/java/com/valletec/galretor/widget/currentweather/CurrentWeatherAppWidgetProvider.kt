package com.valletec.galretor.widget.currentweather

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.valletec.galretor.work.CurrentWeatherAppWidgetCoroutineWorker

/**
 * The home-screen current-weather widget. Each update of the widget, and a tap on its error view
 * (which sends REFRESH_CURRENT_WEATHER_APP_WIDGET_ACTION), runs CurrentWeatherAppWidgetCoroutineWorker
 * once; the worker fetches the weather and draws the widget through CurrentWeatherWidgetUpdater.
 */
class CurrentWeatherAppWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        refresh(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == REFRESH_ACTION) {
            refresh(context)
        }
    }

    private fun refresh(context: Context) {
        val request = OneTimeWorkRequest.Builder(CurrentWeatherAppWidgetCoroutineWorker::class.java)
            .addTag(UNIQUE_WORK_NAME)
            .build()
        // The same unique name as the debug screen's request: a refresh already running is kept.
        WorkManager.getInstance(context).enqueueUniqueWork(UNIQUE_WORK_NAME, ExistingWorkPolicy.KEEP, request)
    }

    companion object {
        const val REFRESH_ACTION = "REFRESH_CURRENT_WEATHER_APP_WIDGET_ACTION"
        const val UNIQUE_WORK_NAME = "CurrentWeatherAppWidgetOneTimeWork"
    }
}
