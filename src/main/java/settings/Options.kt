package settings

import org.koin.core.Koin as Feature

/**
 * Defaults give a new Feature and enabled true; only enabled can be reassigned.
 */
class Options(val feature: Feature = Feature(), var enabled: Boolean = true)
