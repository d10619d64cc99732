/*
 * Holds a card and the list inside it, both stored once by the constructor for direct access.
 * getRoot returns the card, which is the view to attach; the list is reached through recyclerView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

import viewbinding.BindingViewHolder;

public final class DailyCardBinding implements BindingViewHolder {

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LifecycleAwareRecyclerView recyclerView;

    public DailyCardBinding(
            @NonNull MaterialCardView cardView,
            @NonNull TextView headerText,
            @NonNull LifecycleAwareRecyclerView recyclerView
    ) {
        this.cardView = cardView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return cardView;
    }
}
