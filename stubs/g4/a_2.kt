// Adapter: the WeatherView library's WeatherData (stand-in in stubs/com/github/matteobattilana/weather)
// under the obfuscated name that the first commit's copy of the library's PrecipType
// (com.github.evletra.weather.a_2) implements: e = precipType, b = speed, d = emissionRate.
package g4

import com.github.matteobattilana.weather.PrecipType
import com.github.matteobattilana.weather.WeatherData

interface a_2 : WeatherData {
    fun e(): a_2
    fun b(): Int
    fun d(): Float

    // The first commit's constants carry the library's names (CLEAR, SNOW, RAIN, CUSTOM).
    override val precipType: PrecipType
        get() = PrecipType.valueOf((e() as Enum<*>).name)
    override val emissionRate: Float
        get() = d()
    override val speed: Int
        get() = b()
}
