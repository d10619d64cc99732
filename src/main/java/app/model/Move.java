/*
 * Value object for a move learned at a level, with optional name and description and a required
 * PokemonType. It has field-wise equality, hashing and text.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import app.model.type.PokemonType;

import app.util.HashHelper;

import text.TextAppender;

public final class Move {
    public final int level;
    public final String name;
    public final PokemonType type;
    public final String description;
    
    /**
     * type must be non-null. level, name and description are not checked.
     */
    public Move(int level, final String name, final PokemonType type, final String description) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.level = level;
        this.name = name;
        this.type = type;
        this.description = description;
    }
    
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Move)) {
            return false;
        }
        else {
            final Move move = (Move)o;
            // type is compared by reference. PokemonType is an enum elsewhere in this code, so
            // each constant is a single instance.
            return this.level == move.level && Intrinsics.areEqual(this.name, move.name) && this.type == move.type && Intrinsics.areEqual(this.description, move.description);
        }
    }

    public int hashCode() {
        // Combines level * 31 with name, adds the type hash, multiplies by 31, then adds the
        // description hash, or 0 when description is null.
        return (this.description == null ? 0 : this.description.hashCode()) + (this.type.hashCode() + HashHelper.combine(this.name, this.level * 31, 31)) * 31;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Move(level=");
        sb.append(this.level);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", description=");
        return TextAppender.appendChar(sb, this.description, ')');
    }
}
