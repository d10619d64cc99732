package weather2

/**
 * Turns a wind bearing in degrees (the direction the wind blows from, 0 = north, clockwise) into
 * one of the 16 English compass points that AccuWeather also sends, e.g. 200 gives "SSW".
 */
object WindDirectionMapper {
    private val points = arrayOf(
        "N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
        "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"
    )

    /** Each point covers 22.5 degrees centred on it; a bearing outside 0..360 gives null. */
    @JvmStatic
    fun getDirection(degrees: Int): String? {
        if (degrees !in 0..360) return null
        return points[((degrees + 11.25) / 22.5).toInt() % points.size]
    }
}
