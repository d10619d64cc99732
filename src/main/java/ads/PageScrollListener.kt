/*
 * Turns a float animation into a ViewPager2 fake drag: on each frame it drags by the change in
 * signed offset since the last frame, which it keeps in a shared FloatRef.
 */
package ads

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class PageScrollListener internal constructor(
    val forward: Boolean,
    val viewPager: ViewPager2,
    val oldOffset: Ref.FloatRef
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(va: ValueAnimator) {
        val forward = forward
        val viewPager = viewPager
        val oldOffset = oldOffset

        val absoluteOffset = Math.abs(va.animatedValue as Float)
        var newOffset = if (forward) absoluteOffset else -absoluteOffset
        // For example, a previous offset of 30 and a forward value of 50 give a drag of 20.
        val offsetIncrement = newOffset - oldOffset.element

        viewPager.fakeDragBy(offsetIncrement)
        oldOffset.element = newOffset
    }
}
