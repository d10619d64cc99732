// Adapter: AndroidX ViewBinding's ViewBindings (androidx.viewbinding, the stand-in in stubs/) under the name
// the code uses; findChildViewById = findChildViewById.
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class AppUtils {
    private AppUtils() {
    }

    /** ViewBindings.findChildViewById. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
