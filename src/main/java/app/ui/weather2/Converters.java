package app.ui.weather2;

import android.animation.ValueAnimator;

/**
 * Holds the height animation that BackgroundImageTarget last started, so its owner can reach
 * (and cancel) the running one.
 */
public final class Converters {
    public ValueAnimator animator;
}
