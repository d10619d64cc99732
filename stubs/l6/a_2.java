// Adapter: AndroidX ViewBinding's ViewBindings (androidx.viewbinding) under the obfuscated name the code uses;
// g = findChildViewById.
package l6;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class a_2 {
    private a_2() {
    }

    /** ViewBindings.findChildViewById. */
    public static <T extends View> T g(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
