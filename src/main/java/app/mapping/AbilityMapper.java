/*
 * Builds an Ability from a PokeAPI ability record. The display name is made from the
 * hyphen-separated name pieces, and the short and long effect texts come from the first English
 * effect entry with whitespace collapsed. Returns null instead of a partial Ability when no
 * English entry exists or either text is missing.
 */
package app.mapping;

import com.valletec.galretor.model.dto.network.pokeapi.PAAbility;
import com.valletec.galretor.model.dto.network.pokeapi.PAEffectEntry;

import app.model.Ability;

import collections.ListsKt;

import java.util.Iterator;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import text.regex.StringHelper;

public final class AbilityMapper {
    public static Ability mapAbility(PAAbility input) {
        // Pieces from StringHelper.split on "-" are rejoined with single spaces, and each piece is
        // passed through AbilityNameFormatter.
        String name = ListsKt.joinToString(StringHelper.split(input.getName(), new String[]{"-"}, false, 0, 6), " ", null, null, 0, null, AbilityNameFormatter.INSTANCE, 30);
        Object obj = null;
        Iterator<PAEffectEntry> it = input.getEffectEntries().iterator();
        while (true) {
            if (it.hasNext()) {
                PAEffectEntry next = it.next();
                // The language match ignores case, so "en" and "EN" both qualify; the first match
                // wins.
                if (StringsKt.equals(next.getLanguage().getName(), "EN", true)) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        PAEffectEntry pe = (PAEffectEntry) obj;

        String shortEffect = null;
        if (pe != null && pe.getShortEffect() != null) {
            String pattern2 = "\\s+";
            Pattern pp = Pattern.compile(pattern2);
            Intrinsics.checkNotNullExpressionValue(pp, "Pattern.compile(pattern)");
            // Runs of whitespace, including line breaks, become one space, so "Raises\n  Attack"
            // becomes "Raises Attack".
            shortEffect = pp.matcher(pe.getShortEffect()).replaceAll(" ");
            Intrinsics.checkNotNullExpressionValue(shortEffect, "nativePattern.matcher(in…).replaceAll(replacement)");
        }

        // Without a short effect, no Ability is built.
        if (shortEffect == null) {
            return null;
        }

        // Repeats the same English lookup, so it lands on the same entry as the first search.
        Object obj2 = null;
        Iterator<PAEffectEntry> it2 = input.getEffectEntries().iterator();
        while (true) {
            if (it2.hasNext()) {
                PAEffectEntry next = it2.next();
                if (StringsKt.equals(next.getLanguage().getName(), "EN", true)) {
                    obj2 = next;
                    break;
                }
            } else {
                break;
            }
        }
        PAEffectEntry pe2 = (PAEffectEntry) obj2;

        String effect = null;
        if (pe2 != null && pe2.getEffect() != null) {
            String pattern3 = "\\s+";
            Pattern pp2 = Pattern.compile(pattern3);
            Intrinsics.checkNotNullExpressionValue(pp2, "Pattern.compile(pattern)");
            effect = pp2.matcher(pe2.getEffect()).replaceAll(" ");
            Intrinsics.checkNotNullExpressionValue(effect, "nativePattern.matcher(in…).replaceAll(replacement)");
        }

        if (effect == null) {
            return null;
        }

        // Both texts are non-null here, because each null case has already returned.
        return new Ability(input.getId(), name, shortEffect, effect, false, 16);
    }
}
