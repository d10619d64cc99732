/*
 * Holds two lifecycle-aware recycler views and uses the first as the root, so getRoot returns a
 * list view itself rather than a container; recyclerViewToday becomes firstRecyclerView and
 * recyclerViewAlerts becomes secondRecyclerView.
 */
package app.ui.binding;

import android.view.View;

import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

public final class DualRecyclerBinding implements ui.BindingViewHolder {

    // Root type
    public final LifecycleAwareRecyclerView firstRecyclerView;

    @Override
    public View getRoot() {
        return firstRecyclerView;
    }

    public final LifecycleAwareRecyclerView secondRecyclerView;

    public DualRecyclerBinding(LifecycleAwareRecyclerView recyclerViewToday, LifecycleAwareRecyclerView recyclerViewAlerts) {
        this.firstRecyclerView = recyclerViewToday;
        this.secondRecyclerView = recyclerViewAlerts;
    }
}
