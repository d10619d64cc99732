package model.units

import java.util.concurrent.TimeUnit

/**
 * How often the weather and the device location are refreshed. Stored in the preferences by name
 * and read back with valueOf. NEVER waits forever: no age reaches Long.MAX_VALUE.
 */
enum class RefreshInterval(val timeInMillis: Long) {
    NEVER(Long.MAX_VALUE),
    FIFTEEN_MIN(TimeUnit.MINUTES.toMillis(15)),
    THIRTY_MIN(TimeUnit.MINUTES.toMillis(30)),
    SIXTY_MIN(TimeUnit.MINUTES.toMillis(60)),
    ONE_HUNDRED_TWENTY_MIN(TimeUnit.MINUTES.toMillis(120)),
    TWO_HUNDRED_FORTY_MIN(TimeUnit.MINUTES.toMillis(240))
}
