/*
 * Acts as a shared, stateless function that turns a Chip into a type by passing the chip's
 * displayed text to fromName.
 */
package filters.dialog;

import com.google.android.material.chip.Chip;

import mh.l_2;

import app.util2.i_2;

import ads.internal.q7_2;

import app.model.type.PokemonType;

public final class PokemonFiltersDialogFragment$ChipToTypeMapper extends i_2 implements l_2 {
    public static final PokemonFiltersDialogFragment$ChipToTypeMapper INSTANCE = new PokemonFiltersDialogFragment$ChipToTypeMapper();

    public PokemonFiltersDialogFragment$ChipToTypeMapper() {
        super(1);
    }

    @Override
    public Object o(Object obj) {
        Chip chip = (Chip) obj;
        q7_2.h(chip, "it");
        // The label text is the only input, so chip labels must be names that fromName accepts. A
        // result equal to UNKNOWN is dropped later by KnownTypePredicate in onDismiss.
        return PokemonType.Companion.fromName(chip.getText().toString());
    }
}
