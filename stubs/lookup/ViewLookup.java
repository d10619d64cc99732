// Adapter: AndroidX ViewBinding's ViewBindings (androidx.viewbinding, the stand-in in stubs/) under the name
// the code uses; findChildViewById = findChildViewById.
package lookup;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewLookup {
    private ViewLookup() {
    }

    /** ViewBindings.findChildViewById. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
