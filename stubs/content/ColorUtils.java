// Adapter: AndroidX core's ContextCompat (androidx.core.content) under the name the code uses;
// DrawableLoader.getDrawable is ContextCompat.getDrawable. LOCK stands for ContextCompat's
// private lock object, which the caller only reads into an unused local.
package content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

public class ColorUtils extends ContextCompat {
    public static final Object LOCK = new Object();

    public static final class DrawableLoader {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
