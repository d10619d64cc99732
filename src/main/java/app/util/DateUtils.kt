package app.util

import app.time.fromSecondsToDate
import java.util.Date

/** The moment of these epoch seconds (the name DailyWeatherSection calls). */
fun Long.toDate(): Date = fromSecondsToDate()
