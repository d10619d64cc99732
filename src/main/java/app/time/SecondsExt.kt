@file:JvmName("SecondsExtKt")

package app.time

import java.util.Date

/** Epoch seconds as a Date. */
fun Long.fromSecondsToDate(): Date = Date(this * 1000L)
