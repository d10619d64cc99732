/*
 * Routes taps from a GestureDetector to two optional callbacks: double taps go to onDoubleTap, and
 * single taps go to onSingleTap only after the detector has ruled out a second tap. Each callback
 * returns whether it handled the event.
 */
package app.gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SingleAndDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final Function1<MotionEvent, Boolean> onDoubleTap;
    public final Function1<MotionEvent, Boolean> onSingleTap;

    public SingleAndDoubleTapListener(Function1<? super MotionEvent, Boolean> onSingleTap, Function1<? super MotionEvent, Boolean> onDoubleTap) {
        // The casts drop the wildcard from the declared type. This holds because invoke is only
        // ever given a MotionEvent.
        this.onSingleTap = (Function1<MotionEvent, Boolean>) onSingleTap;
        this.onDoubleTap = (Function1<MotionEvent, Boolean>) onDoubleTap;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public boolean onDoubleTap(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Function1<MotionEvent, Boolean> callback = this.onDoubleTap;
        // A missing callback, or a null result from one, counts as not handled, so the detector
        // gets false.
        Boolean handled = callback != null ? callback.invoke(event) : null;
        if (handled != null) {
            return handled.booleanValue();
        }
        return false;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public boolean onSingleTapConfirmed(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Function1<MotionEvent, Boolean> callback = this.onSingleTap;
        Boolean handled = callback != null ? callback.invoke(event) : null;
        if (handled != null) {
            return handled.booleanValue();
        }
        return false;
    }
}
