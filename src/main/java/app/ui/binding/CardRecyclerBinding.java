/*
 * Pairs a card root with the lifecycle-aware recycler view inside it; getRoot returns the card,
 * and the list itself is reached through the recyclerView field that the constructor fills as
 * given.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

public final class CardRecyclerBinding implements ui.BindingViewHolder {

    // Root type
    public final MaterialCardView root;

    @Override
    public View getRoot() {
        return root;
    }

    public final LifecycleAwareRecyclerView recyclerView;

    public CardRecyclerBinding(MaterialCardView root, LifecycleAwareRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
