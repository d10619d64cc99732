// Adapter: AndroidX core's ViewCompat (androidx.core.view) under its obfuscated name:
// x = setBackgroundTintList, g_2.b = isAttachedToWindow, d_2.k = postInvalidateOnAnimation,
// d_2.q = setBackground. a is ViewCompat's animator map, which the callers only read into an
// unused local; ViewCompat keeps it private and null until animate() is first called, so here
// it stays null.
package i0;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import java.util.WeakHashMap;

public class w_2 extends ViewCompat {
    public static WeakHashMap<View, ViewPropertyAnimatorCompat> a;

    public static void x(View view, ColorStateList tint) {
        ViewCompat.setBackgroundTintList(view, tint);
    }

    public static final class g_2 {
        public static boolean b(View view) {
            return ViewCompat.isAttachedToWindow(view);
        }
    }

    public static final class d_2 {
        public static void k(View view) {
            ViewCompat.postInvalidateOnAnimation(view);
        }

        public static void q(View view, Drawable background) {
            ViewCompat.setBackground(view, background);
        }
    }
}
