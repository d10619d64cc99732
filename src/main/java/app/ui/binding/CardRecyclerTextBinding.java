/*
 * Holds a card and its lifecycle-aware recycler view; the constructor also receives a title text
 * but keeps only root and recyclerView, so this binding offers no field for the title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

public final class CardRecyclerTextBinding implements ui.BindingViewHolder {

    // Root type
    public final MaterialCardView root;

    @Override
    public View getRoot() {
        return root;
    }

    public final LifecycleAwareRecyclerView recyclerView;

    public CardRecyclerTextBinding(MaterialCardView root, TextView textTitle, LifecycleAwareRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
