/*
 * Supplies the ImageViewer's state by calling the static ImageViewer.getState on each invoke, so
 * callers get the current value rather than one captured at construction.
 */
package imageviewer;

import app.util2.LambdaBase;

import kotlin.jvm.functions.Function0;

/**
 * Returns the ImageViewer's state.
 */
public final class ViewerStateLambda extends LambdaBase implements Function0 {
    public final ImageViewer viewer;

    public ViewerStateLambda(ImageViewer viewer) {
        super(0);
        this.viewer = viewer;
    }

    @Override
    public Object invoke() {
        ImageViewer imageViewer = this.viewer;
        return ImageViewer.getState(imageViewer);
    }
}
