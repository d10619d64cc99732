/*
 * Frame layout that lets its first child scroll inside an enclosing ViewPager2 before the pager
 * claims the drag. On each intercepted event it finds the nearest ViewPager2 ancestor. When the
 * child can scroll either way along the pager's orientation, it calls
 * requestDisallowInterceptTouchEvent on its parent to decide who owns the gesture. downX and downY
 * carry the ACTION_DOWN point into later ACTION_MOVE events, and interception itself is left to
 * FrameLayout.
 */
package com.valletec.galretor.ui.shared.nested;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Wraps a scrollable child placed inside a ViewPager2 so that the child can scroll
 * before the pager takes over the gesture.
 */
public final class NestedScrollableHost extends FrameLayout {
    public float downX;
    public float downY;
    /**
     * The distance in pixels a move must exceed before it counts as a drag, scaled for the
     * display.
     */
    public int touchSlop;

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private final View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public final boolean canChildScroll(int orientation, float delta) {
        // A positive delta is a finger moving toward larger coordinates, which means asking
        // whether the child can scroll toward its start, so the sign is flipped: a delta of 30
        // gives direction -1.
        int direction = -(int) Math.signum(delta);
        View child;
        switch (orientation) {
            case 0:
                child = getChild();
                return child != null && child.canScrollHorizontally(direction);
            case 1:
                child = getChild();
                return child != null && child.canScrollVertically(direction);
            // Orientation values follow ViewPager2: 0 is horizontal and 1 is vertical.
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            if (canChildScroll(orientation, -1.0f) ||
                canChildScroll(orientation, 1.0f)
            ) {
                // On ACTION_DOWN, the parent is barred from
                // intercepting so the child gets the first chance at the gesture.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = e.getX();
                    downY = e.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    boolean isVpHorizontal = orientation == 0;
                    // Movement along the pager's axis counts at half weight, so a cross-axis drag
                    // wins the comparison more easily. Example: a horizontal pager with dx 30, dy
                    // 10 and slop 8 gives 15 and 10. Since 15 passes the slop and the drag is
                    // horizontal, the parent stays blocked if the child can scroll in direction
                    // -1.
                    float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5f : 1.0f);
                    float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1.0f : 0.5f);
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // The pager takes gestures across its orientation and ones the child can't scroll.
                        if (isVpHorizontal ==
                            (scaledDy > scaledDx) ||
                            !canChildScroll(orientation, isVpHorizontal ? dx : dy)
                        ) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e);
    }

    private final ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        View current = parent instanceof View ? (View) parent : null;
        while (current != null && !(current instanceof ViewPager2)) {
            ViewParent next = current.getParent();
            current = next instanceof View ? (View) next : null;
        }
        return current instanceof ViewPager2 ? (ViewPager2) current : null;
    }
}
