// Stand-in for the WeatherView library's WeatherView (com.github.MatteoBattilana:WeatherView, served only
// by JitPack, not by Maven Central). Only what the app calls: setWeatherData and confettiManager. Like the
// library it draws with the real confetti library (com.github.jinatonic.confetti, from Maven Central):
// rain drops or snow flakes, painted here on small bitmaps instead of the library's drawables, fall from
// the top edge over the whole view at the precipitation's speed and rate; CLEAR emits nothing.
package com.github.matteobattilana.weather

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.confetto.BitmapConfetto

class WeatherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Spawns each particle at a random x along the top edge of the view. */
    private class TopEdgeSource(private val view: WeatherView) : ConfettiSource(0, 0) {
        override fun getInitialX(random: Float): Float = random * view.width
        override fun getInitialY(random: Float): Float = 0f
    }

    private var precipType: PrecipType = PrecipType.CLEAR

    private val density = context.resources.displayMetrics.density

    private val rainBitmap: Bitmap by lazy {
        val w = (2 * density).toInt().coerceAtLeast(1)
        val h = (14 * density).toInt().coerceAtLeast(2)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(170, 200, 220, 255) }
        Canvas(bitmap).drawRect(0f, 0f, w.toFloat(), h.toFloat(), paint)
        bitmap
    }

    private val snowBitmap: Bitmap by lazy {
        val size = (6 * density).toInt().coerceAtLeast(2)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(230, 255, 255, 255) }
        Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        bitmap
    }

    private val emptyBitmap: Bitmap by lazy { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) }

    val confettiManager: ConfettiManager = ConfettiManager(
        context,
        ConfettoGenerator {
            BitmapConfetto(
                when (precipType) {
                    PrecipType.RAIN -> rainBitmap
                    PrecipType.SNOW, PrecipType.CUSTOM -> snowBitmap
                    PrecipType.CLEAR -> emptyBitmap
                }
            )
        },
        TopEdgeSource(this),
        this
    )
        .setEmissionRate(0f)
        .setEmissionDuration(ConfettiManager.INFINITE_DURATION)
        .animate()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        confettiManager.setBound(Rect(0, 0, width, height))
    }

    fun setWeatherData(weatherData: WeatherData) {
        precipType = weatherData.precipType
        val speed = weatherData.speed.toFloat()
        confettiManager
            .setEmissionRate(weatherData.emissionRate)
            .setVelocityY(speed, speed * .05f)
        // Restarts the emission with the new settings, dropping the particles of the previous kind.
        confettiManager.animate()
    }
}
