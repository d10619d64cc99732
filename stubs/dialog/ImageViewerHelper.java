// Adapter: StfalconImageViewer's ImageViewerDialog (com.stfalcon.imageviewer.viewer.dialog) under the name the code uses.
package dialog;

import android.content.Context;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

import java.util.List;

public class ImageViewerHelper<T> extends ImageViewerDialog<T> {
    public ImageViewerHelper(Context context, BuilderData<T> builderData) {
        super(context, builderData);
    }

    /** ImageViewerDialog.updateImages. */
    public void setImages(List<T> images) {
        updateImages(images);
    }

    /** ImageViewerDialog.close. */
    public void clear() {
        close();
    }
}
