/*
 * Holds the views of one ability_pokemon_item row so a list item can set the id, icon and name
 * without searching the view tree again. The constructor stores each view as given, and getRoot
 * hands back the row's top layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of ability_pokemon_item: one Pokémon of an ability's list (built by AbilityPokemonListItem.AbilityPokemonItem).
 */
public final class AbilityPokemonItemBinding implements ui.BindingViewHolder {
    @NonNull public final ConstraintLayout root;
    @NonNull public final LinearLayout abilityContainer;
    @NonNull public final TextView idText;
    @NonNull public final ImageView icon;
    @NonNull public final TextView nameText;

    public AbilityPokemonItemBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout abilityContainer, @NonNull TextView idText, @NonNull ImageView icon, @NonNull TextView nameText) {
        this.root = root;
        this.abilityContainer = abilityContainer;
        this.idText = idText;
        this.icon = icon;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
