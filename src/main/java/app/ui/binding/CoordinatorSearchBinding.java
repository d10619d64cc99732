/*
 * Holds a search screen under a CoordinatorLayout: a search view, a title, two lifecycle-aware
 * recycler views, an inner coordinator layout and a LinearLayout named emptyContainer, all stored
 * from the constructor as given. getRoot returns the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

public final class CoordinatorSearchBinding implements ui.BindingViewHolder {

    // Root type
    public final CoordinatorLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout emptyContainer;
    public final LifecycleAwareRecyclerView list;
    public final LifecycleAwareRecyclerView recyclerView;
    public final SearchView searchView;
    public final TextView title;

    /**
     * The argument order differs from the field order: recyclerView comes before emptyContainer
     * and list, so passing the two recycler views swapped puts each list in the other's field.
     */
    public CoordinatorSearchBinding(CoordinatorLayout root, CoordinatorLayout coordinatorLayout, LifecycleAwareRecyclerView recyclerView, LinearLayout emptyContainer, LifecycleAwareRecyclerView list, TextView title, SearchView searchView) {
        this.root = root;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyContainer = emptyContainer;
        this.list = list;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.title = title;
    }
}
