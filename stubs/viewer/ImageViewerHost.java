// Adapter: StfalconImageViewer (com.stfalcon.imageviewer) under the name the code uses (see viewer.ImageGallery);
// dialogHelper is its dialog.
package viewer;

import android.content.Context;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;

import dialog.ImageViewerHelper;

public class ImageViewerHost<T> extends ImageGallery<T> {
    /** StfalconImageViewer's dialog. */
    public final ImageViewerHelper<T> dialogHelper;

    public ImageViewerHost(Context context, BuilderData<T> builderData) {
        super(context, builderData);
        this.dialogHelper = getImageViewer();
    }
}
