/*
 * Exposes ImageViewer.refresh as a zero-argument function, so code expecting a Kotlin Function0
 * can trigger a refresh; invoke returns VoidValue.INSTANCE.
 */
package imageviewer;

import app.util2.LambdaBase;

import kotlin.jvm.functions.Function0;

import core.VoidValue;

/**
 * Refreshes the ImageViewer.
 */
public final class RefreshLambda extends LambdaBase implements Function0 {
    public final ImageViewer viewer;

    public RefreshLambda(ImageViewer viewer) {
        super(0);
        this.viewer = viewer;
    }

    @Override
    public Object invoke() {
        this.viewer.refresh();
        return VoidValue.INSTANCE;
    }
}
