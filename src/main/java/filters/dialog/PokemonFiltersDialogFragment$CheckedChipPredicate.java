/*
 * Acts as a shared, stateless function that reports whether a Chip is checked, returned as a
 * Boolean.
 */
package filters.dialog;

import com.google.android.material.chip.Chip;

import mh.l_2;

import app.util2.i_2;

import ads.internal.q7_2;

public final class PokemonFiltersDialogFragment$CheckedChipPredicate extends i_2 implements l_2 {
    public static final PokemonFiltersDialogFragment$CheckedChipPredicate INSTANCE = new PokemonFiltersDialogFragment$CheckedChipPredicate();

    public PokemonFiltersDialogFragment$CheckedChipPredicate() {
        super(1);
    }

    @Override
    public Object o(Object obj) {
        // The cast throws ClassCastException for any argument that isn't a Chip, so in onDismiss
        // this runs only after ChipTypePredicate has dropped the other children.
        Chip chip = (Chip) obj;
        q7_2.h(chip, "it");
        return Boolean.valueOf(chip.isChecked());
    }
}
