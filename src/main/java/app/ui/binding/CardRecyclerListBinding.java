/*
 * Holds a card with one lifecycle-aware recycler view: the constructor stores both views exactly
 * as passed, getRoot returns the card and recyclerView gives the list inside it.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

public final class CardRecyclerListBinding implements ui.BindingViewHolder {

    // Root type
    public final MaterialCardView root;

    @Override
    public View getRoot() {
        return root;
    }

    public final LifecycleAwareRecyclerView recyclerView;

    public CardRecyclerListBinding(MaterialCardView root, LifecycleAwareRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
