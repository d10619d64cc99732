/*
 * Returns an ImageViewer to its normal display. The background becomes fully opaque, the preview
 * view is hidden and the content view is shown through ViewUtils.
 */
package imageviewer;

import app.paging2.ViewUtils;

import app.util2.LambdaBase;

import kotlin.jvm.functions.Function0;

import core.VoidValue;

/**
 * Restores the background alpha, hides the preview view and shows the content view.
 */
public final class ResetAlphaLambda extends LambdaBase implements Function0 {
    public final ImageViewer viewer;

    public ResetAlphaLambda(ImageViewer viewer) {
        super(0);
        this.viewer = viewer;
    }

    @Override
    public Object invoke() {
        ResetAlphaLambda.resetViews(this.viewer);
        return VoidValue.INSTANCE;
    }

    private static final void resetViews(ImageViewer viewer) {
        // 1.0f is full opacity and undoes any fade left by swipe handling.
        viewer.background.setAlpha(1.0f);
        ViewUtils.hide(viewer.previewView);
        ViewUtils.show(viewer.contentView);
    }
}
