// Adapter: StfalconImageViewer's ImageViewerDialog (com.stfalcon.imageviewer.viewer.dialog) under the name the code uses.
package viewer;

import android.content.Context;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

public class ImageViewer<T> extends ImageViewerDialog<T> {
    public ImageViewer(Context context, BuilderData<T> builderData) {
        super(context, builderData);
    }
}
