package imageviewer;

import android.view.MotionEvent;

import app.util2.LambdaBase;

import kotlin.jvm.functions.Function1;

/**
 * ImageViewer motion event callback; sets the viewer's flag to the inverse of its current state.
 */
public final class ToggleFlagLambda extends LambdaBase implements Function1 {
    public final ImageViewer viewer;

    public ToggleFlagLambda(ImageViewer viewer) {
        super(1);
        this.viewer = viewer;
    }

    @Override
    public Object invoke(Object object) {
        MotionEvent motionEvent;
        motionEvent = (MotionEvent)object;
        // The motion event is not read. Each call flips the flag and returns false, so the event
        // is never consumed.
        ImageViewer imageViewer = this.viewer;
        imageViewer.flag = !imageViewer.isFlagSet();
        return false;
    }
}
