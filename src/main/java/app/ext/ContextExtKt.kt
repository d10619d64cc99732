@file:JvmName("ContextExtKt")

package app.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import kotlinx.coroutines.withContext
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import androidx.core.content.ContextCompat
import timber.log.Timber

/**
 * Device ids that are treated as test devices.
 */
internal val testDeviceIds = listOf("YOUR_TEST_DEVICE_ID")

/**
 * Returns drawable based on its resId, when resId is null or 0 return null.
 */

internal  fun Context.drawable(resId: Int?): Drawable? {
    // A resId of 0 counts as no resource, the same as null.
    return if (resId != null && resId != 0) {
        ContextCompat.getDrawable(this, resId)
    } else null
}

internal suspend fun Context.isTestDevice(): Boolean {
    val id = withContext(Dispatchers.IO) { q5.a_2.a(this@isTestDevice).a }
    return id in testDeviceIds
}

public fun Context.logEvent(eventName: String, params: Bundle?) {
    // Passing applicationContext keeps a short-lived context such as an Activity out of the
    // analytics instance.
    FirebaseAnalytics.getInstance(applicationContext).logEvent(eventName, params)
}

public fun Context.dateTimeFormatter(isShowTimeZone: Boolean, isShowMinutes: Boolean = true): SimpleDateFormat {
    val is24HourFormat = android.text.format.DateFormat.is24HourFormat(this)
    // In 24-hour mode with minutes, 14:05 prints as "14:05". In 12-hour mode without minutes it
    // prints as "2 PM". A time zone adds " z".
    var pattern = if (isShowMinutes) (if (is24HourFormat) "HH:mm" else "h:mm a") else (if (is24HourFormat) "HH" else "h a")
    if (isShowTimeZone) pattern += " z"
    return SimpleDateFormat(pattern, this.getLocalCompat())
}

fun Context.isPortrait(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

/**
 * read assets file content as a string, lines joined without separators
 * @param fileName:file name
 * @return the text read, or what was read before an error occurred
 */


internal  fun Context.readAssetText(fileName: String): String {
    val sb = StringBuilder()
    try {
        val bufferedReader = BufferedReader(
            InputStreamReader(
                assets.open(fileName), "UTF-8"
            )
        )
        bufferedReader.use {
            // readLine strips line terminators, so "a\nb" is read as "ab".
            var str: String? = it.readLine()
            while (str != null) {
                sb.append(str)
                str = it.readLine()
            }
        }
    } catch (ex: IOException) {
        // After an error the text read so far is returned, which is empty if opening failed.
        Timber.e(ex)
    }
    return sb.toString()
}


/**
 * This follows the ContextWrapper chain and returns null if no Activity is found.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

@Suppress("DEPRECATION")
@JvmName("getLocale")
fun Context.getLocalCompat(): Locale {
    @Suppress("RedundantNullableReturnType")
    val locale: Locale? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales.get(0)
    } else {
        resources.configuration.locale
    }
    // The device default is used when no configuration locale is present.
    return locale ?: Locale.getDefault()
}

/**
 * False when the user has switched animator animations off (animator duration scale 0 in the
 * developer options); the scale counts as 1 when the setting is missing.
 */
fun Context.areAnimationsEnabled(): Boolean =
    android.provider.Settings.Global.getFloat(contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f

/**
 * False when the user has switched window transitions off (transition animation scale 0), so a
 * shared-element transition would not run; the scale counts as 1 when the setting is missing.
 */
fun Context.supportsSharedElementTransitions(): Boolean =
    android.provider.Settings.Global.getFloat(contentResolver, android.provider.Settings.Global.TRANSITION_ANIMATION_SCALE, 1f) != 0f
