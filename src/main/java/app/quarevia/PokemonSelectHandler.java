/*
 * Item callback handed to PokemonSearchAdapter by the dialog; it rejects a null pokemon, then
 * records the pick on the fragment and closes it.
 */
package app.quarevia;

import kotlin.Unit;

import functions.Callback;

import kotlin.jvm.internal.Intrinsics;

import app.model.Pokemon;

import app.util2.LambdaBase;

/**
 * This is the handler for selecting a pokemon!
 */
public final class PokemonSelectHandler extends LambdaBase implements Callback {

    public final PokemonDetailsSearchDialogFragment fragment;

    public PokemonSelectHandler(PokemonDetailsSearchDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        Pokemon pokemon = (Pokemon) p1;
        Intrinsics.checkNotNullParameter(pokemon, "pokemon");
        PokemonDetailsSearchDialogFragment fragment = this.fragment;
        // Stored before dismiss, since onDismiss reads selectedPokemon to report the result.
        fragment.selectedPokemon = pokemon;
        fragment.dismiss();
        return Unit.INSTANCE;
    }
}
