@file:JvmName("DateExtKt")

package app.date

import org.apache.commons.lang3.time.DateUtils
import java.util.Date

/**
 * The date cut down to the given Calendar field, everything below it zeroed: with
 * Calendar.HOUR_OF_DAY, 10:42:15 becomes 10:00:00.
 */
fun Date.toStartOfHour(field: Int): Date = DateUtils.truncate(this, field)
