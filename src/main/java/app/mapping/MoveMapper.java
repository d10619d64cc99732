/*
 * Builds a Move for a given learn level from a PokeAPI move. It uses a space-joined display name,
 * the type looked up by its name, and the short effect of the first English effect entry with its
 * chance filled in. Missing English text gives an empty effect rather than null.
 */
package app.mapping;

import com.valletec.galretor.model.dto.network.pokeapi.PAEffectEntry;
import com.valletec.galretor.model.dto.network.pokeapi.PAMove;

import app.model.Move;
import app.model.type.PokemonType;

import collections.ListsKt;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import text.regex.StringHelper;

public final class MoveMapper {
    public static Move mapMove(PAMove pa, int level) {
        Intrinsics.checkNotNullParameter(pa, "input1");
        String name = ListsKt.joinToString(StringHelper.split(pa.getName(), new String[]{"-"}, false, 0, 6), " ", null, null, 0, null, MoveNameFormatter.INSTANCE, 30);

        Object obj = null;
        Iterator<PAEffectEntry> it = pa.getEffectEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                PAEffectEntry next = it.next();
                // The language match ignores case, and the first English entry wins.
                if (StringsKt.equals(next.getLanguage().getName(), "EN", true)) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        PAEffectEntry pe = (PAEffectEntry) obj;

        String effect = pe == null
                ? null
                : pe.getShortEffect();

        Integer c = pa.getEffectChance();
        // Substitution needs both values; for example, "$effect_chance% chance to burn" with
        // chance 10 becomes "10% chance to burn". Otherwise the text is kept unchanged.
        if (effect != null && c != null) {
            effect = StringsKt.replace(effect, "$effect_chance", c.toString(), false);
        }

        // The type is resolved from the API type's name through PokemonType.Companion.fromName.
        return new Move(level, name, PokemonType.Companion.fromName(pa.getType().getName()), effect == null
                ? ""
                : effect
        );
    }
}
