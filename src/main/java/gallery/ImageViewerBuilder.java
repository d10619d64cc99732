package gallery;

import android.content.Context;
import android.util.AttributeSet;

import app.forecast.ItemClickListener;

/**
 * The overlay of the fable-fire picture viewer: a tap on it shares the picture shown, whose number
 * the viewer sets on each page change.
 */
public final class ImageViewerBuilder extends WallpaperLayout {
    public int imageNumber;

    /** The third argument is Kotlin's defaults mask (2: no style attribute); it is not a style. */
    public ImageViewerBuilder(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, attrs);
    }

    public void setImageNumber(int imageNumber) {
        this.imageNumber = imageNumber;
        setOnClickListener(new ItemClickListener(this, imageNumber));
    }
}
