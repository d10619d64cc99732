package imageviewer;

import android.view.View;

import app.util2.LambdaBase;

import kotlin.jvm.functions.Function1;

import core.VoidValue;
import kotlin.Unit;

/**
 * ImageViewer page change callback: hides the indicator on the target position, shows it
 * elsewhere, then forwards the position to the viewer's page change listener.
 */
public final class PageChangeVisibilityLambda extends LambdaBase implements Function1 {
    public final ImageViewer viewer;

    public PageChangeVisibilityLambda(ImageViewer viewer) {
        super(1);
        this.viewer = viewer;
    }

    @Override
    public Object invoke(Object object) {
        int position;
        position = ((Number)object).intValue();
        ImageViewer imageViewer = this.viewer;
        View indicator = imageViewer.indicator;
        // With no indicator, only the forwarding below happens.
        if (indicator != null) {
            // Visibility follows the viewer's current position, not the position argument.
            // INVISIBLE keeps the indicator's layout space while it is hidden.
            if (imageViewer.getCurrentPosition$imageviewer_release() == imageViewer.targetPosition) {
                indicator.setVisibility(View.INVISIBLE);
            } else {
                indicator.setVisibility(View.VISIBLE);
            }
        }
        Function1 onPageChange = this.viewer.getOnPageChange$imageviewer_release();
        // The listener is optional. Its result is cast to VoidValue and discarded.
        if (onPageChange != null) {
            Unit unit = (Unit)onPageChange.invoke(position);
        }
        return VoidValue.INSTANCE;
    }
}
