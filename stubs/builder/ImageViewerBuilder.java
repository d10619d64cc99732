// Adapter: StfalconImageViewer's BuilderData (com.stfalcon.imageviewer.viewer.builder) under the name the code uses.
package builder;

import com.stfalcon.imageviewer.loader.ImageLoader;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;

import java.util.List;

public class ImageViewerBuilder<T> extends BuilderData<T> {
    public ImageViewerBuilder(List<T> images, ImageLoader<T> imageLoader) {
        super(images, imageLoader);
    }
}
