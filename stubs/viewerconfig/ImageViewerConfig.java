// Adapter: StfalconImageViewer's BuilderData (com.stfalcon.imageviewer.viewer.builder) under the name the code uses.
package viewerconfig;

import com.stfalcon.imageviewer.loader.ImageLoader;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;

import java.util.List;

public class ImageViewerConfig<T> extends BuilderData<T> {
    public ImageViewerConfig(List<T> images, ImageLoader<T> imageLoader) {
        super(images, imageLoader);
    }
}
