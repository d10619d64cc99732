// Stand-in: AndroidX ViewBinding's ViewBindings helper (androidx.databinding:viewbinding), which Maven does not serve here.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Looks up the views that generated bindings need. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * The first view with the given id among the children of rootView, searched depth-first
     * (rootView itself is not matched), or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
