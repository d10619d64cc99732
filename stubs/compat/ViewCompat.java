// Adapter: AndroidX core's ViewCompat (androidx.core.view) under the name the code uses;
// Api19Impl.isAttachedToWindow is ViewCompat.isAttachedToWindow.
package compat;

import android.view.View;

public class ViewCompat extends androidx.core.view.ViewCompat {
    public static final class Api19Impl {
        public static boolean isAttachedToWindow(View view) {
            return androidx.core.view.ViewCompat.isAttachedToWindow(view);
        }
    }
}
