package gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of a fable-fire picture; a tap on it shares the picture (app.forecast.ItemClickListener,
 * kind 1).
 */
public class WallpaperLayout extends FrameLayout {
    public WallpaperLayout(Context context) {
        super(context);
    }

    public WallpaperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
