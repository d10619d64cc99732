/*
 * Keeps the views of one move entry so the code that fills the entry needs no view lookups: a
 * description, title, subtitle and an image named progress. All are set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of move_item: one move of the moves card (built by MovesSection.MoveItem).
 */
public final class MoveItemBinding implements ui.BindingViewHolder {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView description;
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;
    @NonNull public final ImageView progress;

    public MoveItemBinding(@NonNull ConstraintLayout root, @NonNull TextView description, @NonNull TextView title, @NonNull TextView subtitle, @NonNull ImageView progress) {
        this.root = root;
        this.description = description;
        this.title = title;
        this.subtitle = subtitle;
        this.progress = progress;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
