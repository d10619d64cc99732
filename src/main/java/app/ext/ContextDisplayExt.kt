package app.ext

import android.content.Context
import java.util.Locale

/** The locale the app's resources are shown in (the configuration's first locale). */
val Context.appLocale: Locale
    get() = getLocalCompat()

/** True on a screen at least 600 dp wide at its narrowest, where the main page's cards sit side by side. */
val Context.isTabletMode: Boolean
    get() = resources.configuration.smallestScreenWidthDp >= 600
