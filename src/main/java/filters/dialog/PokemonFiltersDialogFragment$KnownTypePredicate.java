/*
 * Acts as a shared, stateless predicate that accepts every type except UNKNOWN.
 */
package filters.dialog;

import mh.l_2;

import app.util2.i_2;

import ads.internal.q7_2;

import app.model.type.PokemonType;

public final class PokemonFiltersDialogFragment$KnownTypePredicate extends i_2 implements l_2 {
    public static final PokemonFiltersDialogFragment$KnownTypePredicate INSTANCE = new PokemonFiltersDialogFragment$KnownTypePredicate();

    public PokemonFiltersDialogFragment$KnownTypePredicate() {
        super(1);
    }

    @Override
    public Object o(Object obj) {
        PokemonType pokemonType = (PokemonType) obj;
        q7_2.h(pokemonType, "it");
        // This is the last filter before onDismiss collects the list, so UNKNOWN never reaches
        // FiltersViewModel.
        return Boolean.valueOf(pokemonType != PokemonType.UNKNOWN);
    }
}
