/*
 * One-argument callback that records the swipe direction it receives on the ImageViewer's
 * swipeDirection field and returns VoidValue.INSTANCE.
 */
package imageviewer;

import app.util2.LambdaBase;

import kotlin.jvm.functions.Function1;

import core.VoidValue;

import ui.swipe.SwipeDirection;

/**
 * Stores the given swipe direction on the ImageViewer.
 */
public final class SetStateLambda extends LambdaBase implements Function1 {
    public final ImageViewer viewer;

    public SetStateLambda(ImageViewer viewer) {
        super(1);
        this.viewer = viewer;
    }

    @Override
    public Object invoke(Object object) {
        SwipeDirection swipeDirection;
        // The argument must be a SwipeDirection or null; any other type throws ClassCastException.
        swipeDirection = (SwipeDirection)((Object)object);
        this.viewer.swipeDirection = swipeDirection;
        return VoidValue.INSTANCE;
    }
}
