/*
 * Holds direct references to the views of a card that pairs a list with an action button, so
 * callers reach them without id lookups. The constructor stores the given views in final fields,
 * and getRoot hands back the card itself as the view to attach or display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

import viewbinding.BindingViewHolder;

public final class ActionListCardBinding implements BindingViewHolder {

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LifecycleAwareRecyclerView recyclerView;
    @NonNull
    public final MaterialButton actionButton;

    public ActionListCardBinding(
            @NonNull MaterialCardView cardView,
            @NonNull TextView headerText,
            @NonNull LifecycleAwareRecyclerView recyclerView,
            @NonNull MaterialButton actionButton
    ) {
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return cardView;
    }
}
