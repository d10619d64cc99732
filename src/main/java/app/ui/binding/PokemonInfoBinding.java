/*
 * Holds the seven views of one information card as final fields, all passed in already found, so
 * callers reach them without further lookups; getRoot hands the card itself to whatever attaches
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of pokemon_info_card: the information card of the details screen (built by PokemonInfoAdapter).
 */
public final class PokemonInfoBinding implements ui.BindingViewHolder {
    @NonNull public final MaterialCardView root;
    @NonNull public final ConstraintLayout layout;
    @NonNull public final TextView descriptionText;
    @NonNull public final TextView heightText;
    @NonNull public final TextView typesText;
    @NonNull public final TextView weightText;
    @NonNull public final TextView labelText;

    public PokemonInfoBinding(@NonNull MaterialCardView root, @NonNull ConstraintLayout layout, @NonNull TextView descriptionText, @NonNull TextView heightText, @NonNull TextView typesText, @NonNull TextView weightText, @NonNull TextView labelText) {
        this.root = root;
        this.layout = layout;
        this.descriptionText = descriptionText;
        this.heightText = heightText;
        this.typesText = typesText;
        this.weightText = weightText;
        this.labelText = labelText;
    }

    /**
     * Returns the card passed in as root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
