/*
 * Immutable ability record (id, name, short and full effect text, hidden flag) that Android can
 * pass between components as a Parcelable. writeToParcel and AbilityCreator.createFromParcel must
 * agree on field order: id, name, shortEffect, effect, then hidden as an int. equals, hashCode and
 * toString all cover the same five fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashHelper;

public final class Ability implements Parcelable {
    /**
     * Android finds the Parcelable factory through this static field, which is assigned in the
     * static initializer at the end of the class.
     */
    public static final android.os.Parcelable.Creator<Ability> CREATOR;
    public final int id;
    public final String name;
    public final String shortEffect;
    public final String effect;
    public final boolean hidden;
    
    static final class AbilityCreator implements android.os.Parcelable.Creator<Ability> {
        /**
         * Reads the fields in the order writeToParcel writes them, and any nonzero int becomes
         * hidden = true. If a string comes back null, the constructor's not-null checks throw.
         */
        public Ability createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            return new Ability(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0);
        }
        
        public Ability[] newArray(final int size) {
            return new Ability[size];
        }
    }
    
    /**
     * Throws if name, shortEffect or effect is null. id and hidden are primitives and accept any
     * value.
     */
    public Ability(final int id, final String name, final String shortEffect, final String effect, final boolean hidden) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(shortEffect, "shortEffect");
        Intrinsics.checkNotNullParameter(effect, "effect");
        this.id = id;
        this.name = name;
        this.shortEffect = shortEffect;
        this.effect = effect;
        this.hidden = hidden;
    }

    // Bits 4, 8 and 0x10 of defaultsMask replace shortEffect, effect and hidden with their defaults.
    public Ability(final int id, final String name, final String shortEffect, final String effect, final boolean hidden, final int defaultsMask) {
        // Example: mask 0x14 sets shortEffect to "" and hidden to false but keeps effect. No bit
        // affects id or name.
        this(id, name, (defaultsMask & 4) != 0 ? "" : shortEffect, (defaultsMask & 8) != 0 ? "" : effect, (defaultsMask & 0x10) != 0 ? false : hidden);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ability)) {
            return false;
        }
        else {
            final Ability ability = (Ability)other;
            return this.id == ability.id && Intrinsics.areEqual(this.name, ability.name) && Intrinsics.areEqual(this.shortEffect, ability.shortEffect) && Intrinsics.areEqual(this.effect, ability.effect) && this.hidden == ability.hidden;
        }
    }

    public int hashCode() {
        // Starts from id * 31, chains HashHelper.combine through name, shortEffect and effect,
        // then adds 1 when hidden. It uses the same fields as equals.
        return HashHelper.combine(this.effect, HashHelper.combine(this.shortEffect, HashHelper.combine(this.name, this.id * 31, 31), 31), 31) + (this.hidden ? 1 : 0);
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder("Ability(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", shortEffect=");
        sb.append(this.shortEffect);
        sb.append(", effect=");
        sb.append(this.effect);
        sb.append(", isHidden=");
        sb.append(this.hidden);
        sb.append(')');
        return sb.toString();
    }

    /**
     * This write order is the read order in AbilityCreator. Changing one without the other shifts
     * every field read after the change.
     */
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.shortEffect);
        out.writeString(this.effect);
        out.writeInt(this.hidden ? 1 : 0);
    }
    
    static {
        CREATOR = new AbilityCreator();
    }
}
