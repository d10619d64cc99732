package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.valletec.galretor.ui.shared.nested.NestedScrollableHost;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

import viewbinding.BindingViewHolder;

/**
 * The root is the NestedScrollableHost, and the lifecycle-aware list is held beside it as a field.
 */
public final class ScrollHostBinding implements BindingViewHolder {

    @NonNull
    public final NestedScrollableHost scrollHost;
    @NonNull
    public final LifecycleAwareRecyclerView recyclerView;

    /**
     * Both arguments are required, and the host comes first.
     */
    public ScrollHostBinding(
            @NonNull NestedScrollableHost scrollHost,
            @NonNull LifecycleAwareRecyclerView recyclerView
    ) {
        this.scrollHost = scrollHost;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return scrollHost;
    }
}
