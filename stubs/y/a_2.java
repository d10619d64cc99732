// Adapter: AndroidX core's ContextCompat (androidx.core.content) under its obfuscated name:
// b = getColor, c_2.b = getDrawable.
package y;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

public class a_2 extends ContextCompat {
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static final class c_2 {
        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
