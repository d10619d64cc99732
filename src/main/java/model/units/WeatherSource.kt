package model.units

/**
 * The weather service the user picked in the settings. Stored in the preferences by name and read
 * back with valueOf.
 */
enum class WeatherSource {
    ACCU_WEATHER, OPEN_WEATHER_MAP
}
