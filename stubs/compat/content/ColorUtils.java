// Adapter: AndroidX core's ContextCompat (androidx.core.content) under the name the code uses;
// getColor is ContextCompat's own, DrawableHelper.getDrawable is ContextCompat.getDrawable.
// lock stands for ContextCompat's private lock object, which the callers only read into an
// unused local.
package compat.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

public class ColorUtils extends ContextCompat {
    public static final Object lock = new Object();

    public static final class DrawableHelper {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
