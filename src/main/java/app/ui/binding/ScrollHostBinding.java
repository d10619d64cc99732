/*
 * Binds a nested-scroll host and the list inside it, either directly or through bind. bind takes
 * the host to be the given view and finds the list by its id beneath it, throwing before
 * construction if the list is absent, so a built binding always has both views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valletec.galretor.R;

import com.valletec.galretor.ui.shared.nested.NestedScrollableHost;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

import viewbinding.BindingViewHolder;

public final class ScrollHostBinding implements BindingViewHolder {

    @NonNull
    public final NestedScrollableHost scrollHost;
    @NonNull
    public final LifecycleAwareRecyclerView recyclerView;

    public ScrollHostBinding(
            @NonNull NestedScrollableHost scrollHost,
            @NonNull LifecycleAwareRecyclerView recyclerView
    ) {
        this.scrollHost = scrollHost;
        this.recyclerView = recyclerView;
    }

    /** The layout's root is the host; the list is looked up by its id. */
    @NonNull
    public static ScrollHostBinding bind(@NonNull View view) {
        LifecycleAwareRecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.scroll_host_recycler_view);
        if (recyclerView == null) {
            // The message carries the missing id's resource name to show which view the layout
            // lacks.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.scroll_host_recycler_view));
        }
        // Throws ClassCastException when the given view is not a NestedScrollableHost.
        return new ScrollHostBinding((NestedScrollableHost) view, recyclerView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return scrollHost;
    }
}
