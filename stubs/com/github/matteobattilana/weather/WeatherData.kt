// Stand-in for the WeatherView library's WeatherData (com.github.MatteoBattilana:WeatherView is served
// only by JitPack, not by Maven Central): what a precipitation animation needs to know.
package com.github.matteobattilana.weather

interface WeatherData {
    val precipType: PrecipType
    val emissionRate: Float
    val speed: Int
}
