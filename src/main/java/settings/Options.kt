package settings

import org.koin.core.Koin

/**
 * Defaults give a new Koin and enabled true; only enabled can be reassigned.
 */
class Options(val feature: Koin = Koin(), var enabled: Boolean = true)
