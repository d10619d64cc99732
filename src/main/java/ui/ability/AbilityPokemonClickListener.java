/*
 * Handles a tap on one ability label inside an ability-list row. If the label shows the ability
 * the row is listed under, it only shows a snackbar on the row naming that ability. Otherwise it
 * opens PokemonAbilityActivity for the tapped ability and passes the ability's id as the
 * POKEMON_ABILITY_ID extra. All its inputs arrive through the constructor and never change
 * afterwards.
 */
package ui.ability;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.Ability;
import app.ui.ViewUtilsKt;
import app.ui.binding.AbilityPokemonItemBinding;

import com.valletec.galretor.R;
import com.valletec.galretor.ui.screen.pokemon.ability.PokemonAbilityActivity;

public final class AbilityPokemonClickListener implements View.OnClickListener {
    /**
     * True when the tapped ability has the same id as the ability the row belongs to;
     * AbilityPokemonItem.bind sets it once for each label.
     */
    public final boolean isSelf;
    public final Context context;
    public final Ability ability;
    public final AbilityPokemonItemBinding binding;
    public final AbilityPokemonListItem.AbilityPokemonItem parent;

    @Override public final void onClick(View view) {
        boolean isSelf = this.isSelf;
        Context context = this.context;
        Ability ability = this.ability;
        AbilityPokemonItemBinding it = this.binding;
        AbilityPokemonListItem.AbilityPokemonItem parent = this.parent;

        Intrinsics.checkNotNullParameter(ability, "$ability");
        Intrinsics.checkNotNullParameter(it, "$this_with");
        Intrinsics.checkNotNullParameter(parent, "this$0");
        if (isSelf)
        {
            ConstraintLayout root = it.root;
            Intrinsics.checkNotNullExpressionValue(root, "root");
            String string = context.getString(R.string.pokemon_is_self_template, ability.name);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.pokemon_is_self_template, ability.name)");
            // The snackbar is anchored on the row's root view and uses the parent row's icon and
            // white. No navigation happens in this branch.
            ViewUtilsKt.showStyledSnackbar(root, string, -1, parent.icon, android.graphics.Color.WHITE);
        } else {
            PokemonAbilityActivity companion = PokemonAbilityActivity.Companion;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            int abilityId = ability.id;
            Intrinsics.checkNotNullParameter(context, "context");
            // The activity starts from the row's context, and the only extra is the ability id.
            // The receiving screen must read the id under the same key.
            Intent intent = new Intent(context, PokemonAbilityActivity.class);
            intent.putExtra("POKEMON_ABILITY_ID", abilityId);
            context.startActivity(intent);
        }
    }

    public AbilityPokemonClickListener(boolean isSelf, Context context, Ability ability,
        AbilityPokemonItemBinding binding, AbilityPokemonListItem.AbilityPokemonItem parent)
    {this.isSelf = isSelf;this.context = context;this.ability = ability;this.binding = binding;this.parent = parent;}
}
