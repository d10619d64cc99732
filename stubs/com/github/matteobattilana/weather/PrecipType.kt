// Stand-in for the WeatherView library's PrecipType (JitPack only, not on Maven Central): the kinds of
// precipitation, each with its drops per second and falling speed in pixels per second.
package com.github.matteobattilana.weather

enum class PrecipType(override val emissionRate: Float, override val speed: Int) : WeatherData {
    CLEAR(0f, 0),
    SNOW(10f, 250),
    // Rain falls about 5.5 / 1.5 times as fast as snow.
    RAIN(100f, (250 * (5.5 / 1.5)).toInt()),
    CUSTOM(10f, 250);

    override val precipType: PrecipType
        get() = this
}
