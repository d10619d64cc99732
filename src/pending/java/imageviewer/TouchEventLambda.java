package imageviewer;

import android.view.MotionEvent;

import app.util2.LambdaBase;

import kotlin.jvm.functions.Function1;

/**
 * ImageViewer motion event callback; passes the event on while touch is enabled and never consumes it.
 */
public final class TouchEventLambda extends LambdaBase implements Function1 {
    public final ImageViewer viewer;

    public TouchEventLambda(ImageViewer viewer) {
        super(1);
        this.viewer = viewer;
    }

    @Override
    public Object invoke(Object object) {
        MotionEvent motionEvent;
        motionEvent = (MotionEvent)object;
        ImageViewer imageViewer = this.viewer;
        // While touch is disabled the event is dropped. In both branches false is returned, so the
        // event is never reported as consumed.
        if (imageViewer.contentView.touchEnabled) {
            // handleTouchEvent gets the viewer's shared touchState along with the event.
            ImageViewer.handleTouchEvent(imageViewer, motionEvent, imageViewer.touchState);
            return false;
        }
        return false;
    }
}
