/*
 * Value object that pairs a named, numbered entry with a list of abilities and one selected
 * ability. It has equality, hashing and text over all four fields.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashHelper;

public final class AbilityPokemon {
    public final String name;
    public final int id;
    public final List<Ability> abilities;
    public final Ability ability;
    
    /**
     * Only name is checked for null. abilities and ability may be null, and equals compares them
     * null-safely through Intrinsics.areEqual.
     */
    public AbilityPokemon(final String name, final int id, final List<Ability> abilities, final Ability ability) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.id = id;
        this.abilities = abilities;
        this.ability = ability;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AbilityPokemon)) {
            return false;
        }
        else {
            final AbilityPokemon abilityPokemon = (AbilityPokemon)o;
            return Intrinsics.areEqual(this.name, abilityPokemon.name) && this.id == abilityPokemon.id && Intrinsics.areEqual(this.abilities, abilityPokemon.abilities) && Intrinsics.areEqual(this.ability, abilityPokemon.ability);
        }
    }

    public int hashCode() {
        // Starts from (name hash * 31 + id) * 31, folds in abilities with HashHelper.combine, then
        // adds the ability's hash, or 0 when it is null.
        return (this.ability == null ? 0 : this.ability.hashCode()) + HashHelper.combine(this.abilities, (this.name.hashCode() * 31 + this.id) * 31, 31);
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("AbilityPokemon(name=");
        sb.append(this.name);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", abilities=");
        sb.append(this.abilities);
        sb.append(", ability=");
        sb.append(this.ability);
        sb.append(')');
        return sb.toString();
    }
}
