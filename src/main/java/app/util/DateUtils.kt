package app.util

import java.util.Date

/** The moment of these epoch seconds. */
fun Long.toDate(): Date = Date(this * 1000L)
