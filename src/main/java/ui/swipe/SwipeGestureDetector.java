/*
 * Holds swipe-tracking state, a start point and a swiping flag, plus the callback that receives
 * the resulting SwipeDirection.
 */
package ui.swipe;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.ViewConfiguration;

import kotlin.Unit;

import functions.Callback;

public final class SwipeGestureDetector {
    public final Callback<SwipeDirection, Unit> listener;
    public float startX;
    public float startY;
    public boolean swiping;
    public final int touchSlop;

    public SwipeGestureDetector(Context context, Callback<? super SwipeDirection, Unit> callback) {
        this.listener = (Callback) callback;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        Intrinsics.checkExpressionValueIsNotNull(viewConfiguration, "ViewConfiguration.get(context)");
        // Scaled touch slop is the density-adjusted distance in pixels that a touch must travel
        // before it counts as a drag.
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }
}
