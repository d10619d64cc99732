/*
 * Acts as a shared, stateless predicate that is true when its argument is a Chip.
 */
package filters.dialog;

import com.google.android.material.chip.Chip;

import mh.l_2;

import app.util2.i_2;

public final class PokemonFiltersDialogFragment$ChipTypePredicate extends i_2 implements l_2 {
    public static final PokemonFiltersDialogFragment$ChipTypePredicate INSTANCE = new PokemonFiltersDialogFragment$ChipTypePredicate();

    public PokemonFiltersDialogFragment$ChipTypePredicate() {
        super(1);
    }

    @Override
    public Object o(Object obj) {
        // onDismiss uses this first, so any child of the ChipGroup that isn't a Chip is skipped
        // before the checked test casts it.
        return Boolean.valueOf(obj instanceof Chip);
    }
}
