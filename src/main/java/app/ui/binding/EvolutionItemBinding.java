/*
 * Groups the views of one evolution entry so the code building the entry can set them by field:
 * the condition, two name texts, the artwork, and two type icons with their container. The
 * constructor only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of evolution_item: one Pokémon of the evolutions card (built by EvolutionsAdapter.EvolutionItem).
 */
public final class EvolutionItemBinding implements ui.BindingViewHolder {
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView conditionText;
    @NonNull public final TextView localizedNameText;
    @NonNull public final ImageView artwork;
    @NonNull public final TextView nameText;
    /**
     * typeContainer is typed as a plain View, so any container class fits here.
     */
    @NonNull public final View typeContainer;
    @NonNull public final ImageView typeIcon1;
    @NonNull public final ImageView typeIcon2;

    public EvolutionItemBinding(@NonNull ConstraintLayout root, @NonNull TextView conditionText, @NonNull TextView localizedNameText, @NonNull ImageView artwork, @NonNull TextView nameText, @NonNull View typeContainer, @NonNull ImageView typeIcon1, @NonNull ImageView typeIcon2) {
        this.root = root;
        this.conditionText = conditionText;
        this.localizedNameText = localizedNameText;
        this.artwork = artwork;
        this.nameText = nameText;
        this.typeContainer = typeContainer;
        this.typeIcon1 = typeIcon1;
        this.typeIcon2 = typeIcon2;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
