// Adapter: StfalconImageViewer (com.stfalcon.imageviewer) under the name the code uses; its dialog is
// reached as imageViewer, under the dialog.ImageViewerHelper name.
package viewer;

import android.content.Context;

import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

import dialog.ImageViewerHelper;

public class ImageGallery<T> extends StfalconImageViewer<T> {
    public ImageGallery(Context context, BuilderData<T> builderData) {
        super(context, builderData);
    }

    @Override
    protected ImageViewerDialog<T> createDialog(Context context, BuilderData<T> builderData) {
        return new ImageViewerHelper<>(context, builderData);
    }

    /** StfalconImageViewer's dialog. */
    public ImageViewerHelper<T> getImageViewer() {
        return (ImageViewerHelper<T>) dialog;
    }
}
