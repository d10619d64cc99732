/*
 * Inflates a NestedScrollView layout and binds its image and lifecycle-aware recycler view.
 * inflate attaches the view to the parent only when asked, and throws naming the first child it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

import util.AppUtils;

public final class RecyclerScrollBinding implements ui.BindingViewHolder {

    // Root type
    public final NestedScrollView root;

    public static RecyclerScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false, then adds the view itself when attachToParent is set, so
        // parent must be non-null in that case.
        View root = inflater.inflate(2131558434, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Resource id reported when a required child view is missing
        int i = 2131361936;

        // The image is checked first; if it is absent, i still holds its id and the throw below
        // names it.
        ImageView imageView = (ImageView) AppUtils.findChildViewById(root, 2131361936);
        if (imageView != null) {
            NestedScrollView root2 = (NestedScrollView) root;
            LifecycleAwareRecyclerView recyclerView = (LifecycleAwareRecyclerView) AppUtils.findChildViewById(root, 2131362442);
            if (recyclerView != null) {
                // root2 is passed both as root and as the scrollView argument; imageView is
                // checked but not kept.
                return new RecyclerScrollBinding(root2, imageView, root2, recyclerView);
            }
            // Reached only when the image was found but the recycler view was not, so the error
            // names the recycler view's id.
            i = 2131362442;
        }

        String name = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public View getRoot() {
        return root;
    }

    public final LifecycleAwareRecyclerView recyclerView;

    public RecyclerScrollBinding(NestedScrollView root, ImageView imageView, NestedScrollView scrollView, LifecycleAwareRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
