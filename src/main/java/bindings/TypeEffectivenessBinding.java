/*
 * Holds the views of the type effectiveness card, supplied by the caller rather than looked up
 * here. Apart from the card and one overall label, the views come in five label-and-list pairs:
 * four-times and two-times resistances, four-times and two-times weaknesses, and immunities. Each
 * list is a LifecycleAwareRecyclerView.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

/**
 * Binding of type_effectiveness: the type effectiveness card, one labelled chip list per damage factor (built by TypeEffectivenessItem).
 */
public final class TypeEffectivenessBinding implements ui.BindingViewHolder {
    @NonNull public final MaterialCardView root;
    /**
     * Each label field is declared next to the list it titles, and both names share the factor
     * part, such as FourXResistances. Use that shared part to pair them when changing either one.
     */
    @NonNull public final TextView pokemonDetailsTypeEffectivenessListsFourXResistancesLabelTextView;
    @NonNull public final LifecycleAwareRecyclerView pokemonDetailsTypeEffectivenessListsFourXResistancesRecyclerView;
    @NonNull public final TextView pokemonDetailsTypeEffectivenessListsFourXWeaknessesLabelTextView;
    @NonNull public final LifecycleAwareRecyclerView pokemonDetailsTypeEffectivenessListsFourXWeaknessesRecyclerView;
    @NonNull public final TextView pokemonDetailsTypeEffectivenessListsImmunitiesLabelTextView;
    @NonNull public final LifecycleAwareRecyclerView pokemonDetailsTypeEffectivenessListsImmunitiesRecyclerView;
    /**
     * Unlike the other labels, this one has no matching list field and no factor in its name.
     */
    @NonNull public final TextView pokemonDetailsTypeEffectivenessListsLabelTextView;
    @NonNull public final TextView pokemonDetailsTypeEffectivenessListsTwoXResistancesLabelTextView;
    @NonNull public final LifecycleAwareRecyclerView pokemonDetailsTypeEffectivenessListsTwoXResistancesRecyclerView;
    @NonNull public final TextView pokemonDetailsTypeEffectivenessListsTwoXWeaknessesLabelTextView;
    @NonNull public final LifecycleAwareRecyclerView pokemonDetailsTypeEffectivenessListsTwoXWeaknessesRecyclerView;

    public TypeEffectivenessBinding(@NonNull MaterialCardView root, @NonNull TextView pokemonDetailsTypeEffectivenessListsFourXResistancesLabelTextView, @NonNull LifecycleAwareRecyclerView pokemonDetailsTypeEffectivenessListsFourXResistancesRecyclerView, @NonNull TextView pokemonDetailsTypeEffectivenessListsFourXWeaknessesLabelTextView, @NonNull LifecycleAwareRecyclerView pokemonDetailsTypeEffectivenessListsFourXWeaknessesRecyclerView, @NonNull TextView pokemonDetailsTypeEffectivenessListsImmunitiesLabelTextView, @NonNull LifecycleAwareRecyclerView pokemonDetailsTypeEffectivenessListsImmunitiesRecyclerView, @NonNull TextView pokemonDetailsTypeEffectivenessListsLabelTextView, @NonNull TextView pokemonDetailsTypeEffectivenessListsTwoXResistancesLabelTextView, @NonNull LifecycleAwareRecyclerView pokemonDetailsTypeEffectivenessListsTwoXResistancesRecyclerView, @NonNull TextView pokemonDetailsTypeEffectivenessListsTwoXWeaknessesLabelTextView, @NonNull LifecycleAwareRecyclerView pokemonDetailsTypeEffectivenessListsTwoXWeaknessesRecyclerView) {
        this.root = root;
        this.pokemonDetailsTypeEffectivenessListsFourXResistancesLabelTextView = pokemonDetailsTypeEffectivenessListsFourXResistancesLabelTextView;
        this.pokemonDetailsTypeEffectivenessListsFourXResistancesRecyclerView = pokemonDetailsTypeEffectivenessListsFourXResistancesRecyclerView;
        this.pokemonDetailsTypeEffectivenessListsFourXWeaknessesLabelTextView = pokemonDetailsTypeEffectivenessListsFourXWeaknessesLabelTextView;
        this.pokemonDetailsTypeEffectivenessListsFourXWeaknessesRecyclerView = pokemonDetailsTypeEffectivenessListsFourXWeaknessesRecyclerView;
        this.pokemonDetailsTypeEffectivenessListsImmunitiesLabelTextView = pokemonDetailsTypeEffectivenessListsImmunitiesLabelTextView;
        this.pokemonDetailsTypeEffectivenessListsImmunitiesRecyclerView = pokemonDetailsTypeEffectivenessListsImmunitiesRecyclerView;
        this.pokemonDetailsTypeEffectivenessListsLabelTextView = pokemonDetailsTypeEffectivenessListsLabelTextView;
        this.pokemonDetailsTypeEffectivenessListsTwoXResistancesLabelTextView = pokemonDetailsTypeEffectivenessListsTwoXResistancesLabelTextView;
        this.pokemonDetailsTypeEffectivenessListsTwoXResistancesRecyclerView = pokemonDetailsTypeEffectivenessListsTwoXResistancesRecyclerView;
        this.pokemonDetailsTypeEffectivenessListsTwoXWeaknessesLabelTextView = pokemonDetailsTypeEffectivenessListsTwoXWeaknessesLabelTextView;
        this.pokemonDetailsTypeEffectivenessListsTwoXWeaknessesRecyclerView = pokemonDetailsTypeEffectivenessListsTwoXWeaknessesRecyclerView;
    }

    /**
     * Returns the card typed as View, as the interface requires; callers that need
     * MaterialCardView methods should read root directly.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
