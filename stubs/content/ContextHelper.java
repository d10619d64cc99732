// Adapter: AndroidX core's ContextCompat (androidx.core.content) under the name the code uses;
// getColor and getSystemService are ContextCompat's own, Drawables.getDrawable is
// ContextCompat.getDrawable. LOCK stands for ContextCompat's private lock object, which the
// callers only read into an unused local.
package content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

public class ContextHelper extends ContextCompat {
    public static final Object LOCK = new Object();

    public static final class Drawables {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
