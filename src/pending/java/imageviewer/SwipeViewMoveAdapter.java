/*
 * Function reference that lets handleSwipeViewMove be passed as a two-argument function. invoke
 * takes the swipe offset and range, computes an alpha, and applies it to the background and, when
 * present, the overlay. getName, getOwner and getSignature describe the referenced method for
 * Kotlin reflection.
 */
package imageviewer;

import android.view.View;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.functions.Function2;

import core.VoidValue;

import kotlin.reflect.KClass;

/**
 * Reference to ImageViewer's handleSwipeViewMove: fades the background and the overlay
 * according to the swipe offset.
 */
public final class SwipeViewMoveAdapter extends FunctionReference implements Function2 {
    public SwipeViewMoveAdapter(ImageViewer viewer) {
        // The viewer becomes this.receiver, which invoke casts back; 2 is the arity.
        super(2, viewer, null, null, null, 0);
    }

    @Override
    public Object invoke(Object first, Object second) {
        float offset = ((Number)first).floatValue();
        int range = ((Number)second).intValue();
        ImageViewer imageViewer = (ImageViewer)this.receiver;
        // Alpha drops by |offset| / (4 * range), using float division. With range 1000 and offset
        // -400, this gives 1 - 400 / 4000 = 0.9, and alpha reaches 0 when the offset is four times
        // the range.
        float alpha = 1.0f - Math.abs(offset) * (1.0f / range / 4.0f);
        imageViewer.background.setAlpha(alpha);
        View overlay = imageViewer.overlay;
        if (overlay != null) {
            overlay.setAlpha(alpha);
        }
        return VoidValue.INSTANCE;
    }

    @Override
    public final String getName() {
        return "handleSwipeViewMove";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(ImageViewer.class);
    }

    @Override
    public final String getSignature() {
        return "handleSwipeViewMove(FI)V";
    }
}
