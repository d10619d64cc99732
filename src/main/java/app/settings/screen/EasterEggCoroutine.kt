/*
 * Plays a reveal on the settings icon. After a 100 ms pause the icon fades out, and the fade-out's
 * end listener swaps in the prize image, hides the divider, widens the icon, plays a sound and
 * fades the icon back in. The nested action holds the fade-in so that both animations are loaded
 * together in invoke.
 */
package app.settings.screen

import android.media.MediaPlayer
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import app.ext.AnimationEndListener
import com.valletec.galretor.R
import com.valletec.galretor.ui.screen.settings.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

class EasterEggCoroutine(private val activity: SettingsActivity, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)

        val fadeOut = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out)
        val fadeIn = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in)

        fadeOut.setAnimationListener(AnimationEndListener(EasterEggAnimationAction(activity, fadeIn)))
        activity.binding.iconImage.startAnimation(fadeOut)
    }

    private class EasterEggAnimationAction(
        private val activity: SettingsActivity,
        private val animation: Animation
    ): () -> Unit {

        override fun invoke() {
            activity.binding.iconImage.setImageResource(R.drawable.ic_pokemon_prize)
            activity.binding.divider.isGone = true

            run {
                val layoutParams = activity.binding.iconImage.layoutParams as ConstraintLayout.LayoutParams
                // A width of 0 in ConstraintLayout means match constraints, so the icon stretches
                // to its horizontal constraints instead of keeping its own size.
                layoutParams.width = 0
                activity.binding.iconImage.layoutParams = layoutParams
            }

            MediaPlayer.create(activity, R.raw.sfx_prize).apply {
                // The player is released when playback ends, because nothing else keeps a
                // reference to it.
                setOnCompletionListener { it.release() }
                start()
            }
            activity.binding.iconImage.startAnimation(animation)
        }
    }
}
