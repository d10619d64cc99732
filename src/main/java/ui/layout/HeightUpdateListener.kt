package ui.layout

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView

/**
 * The public constructors choose the layout-params mode by the argument's static type. A
 * AdView held in a View-typed variable gets the RecyclerView branch.
 */
class HeightUpdateListener private constructor(
    private val view: View,
    private val isRecyclerItem: Boolean
) : ValueAnimator.AnimatorUpdateListener {
    constructor(view: View) : this(view, true)

    constructor(view: AdView) : this(view, false)

    /**
     * Values that are not Int are ignored, so an animator over floats leaves the height unchanged.
     */
    override fun onAnimationUpdate(it: ValueAnimator) {
        (it.animatedValue as? Int)?.let { h ->
            if (isRecyclerItem) {
                // This cast throws if the view's layout params are not RecyclerView.LayoutParams.
                view.updateLayoutParams<RecyclerView.LayoutParams> { height = h }
            } else {
                view.updateLayoutParams { height = h }
            }
        }
    }
}
