/*
 * Acts as a shared, stateless predicate that is true when its argument is a Chip.
 */
package filters.dialog;

import com.google.android.material.chip.Chip;

import mh.l_2;

import app.util2.i_2;

public final class PokemonFiltersDialogFragment$ChipFilterPredicate extends i_2 implements l_2 {
    public static final PokemonFiltersDialogFragment$ChipFilterPredicate INSTANCE = new PokemonFiltersDialogFragment$ChipFilterPredicate();

    public PokemonFiltersDialogFragment$ChipFilterPredicate() {
        super(1);
    }

    @Override
    public Object o(Object obj) {
        // instanceof is false for null, so null gives false, as does any view that isn't a Chip.
        return Boolean.valueOf(obj instanceof Chip);
    }
}
