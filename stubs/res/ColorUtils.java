// Adapter: AndroidX core's ContextCompat (androidx.core.content) under the name the code uses;
// resolveColor is ContextCompat.getColor.
package res;

import android.content.Context;

public class ColorUtils extends androidx.core.content.ContextCompat {
    public static int resolveColor(Context context, int id) {
        return getColor(context, id);
    }
}
