/*
 * Immutable value pairing a viewport hint with an int generation id; equals, hashCode and toString
 * each use both fields, so two instances match only when both the id and the hint agree.
 */
package app.paging2;

import kotlin.jvm.internal.Intrinsics;

public final class GenerationalViewportHint {
    public final int generationId;
    public final ViewportHint hint;

    public GenerationalViewportHint(final int generationId, final ViewportHint hint) {
        // hint must be non-null; hashCode calls hint.hashCode() without a null check.
        Intrinsics.checkNotNull(hint, "hint");
        this.generationId = generationId;
        this.hint = hint;
    }


    @Override
    public boolean equals(final Object obj) {
        // Identical references return true before any field is compared.
        if (this == obj) {
            return true;
        }
        // A null or differently typed argument returns false here, so the cast below cannot fail.
        if (!(obj instanceof GenerationalViewportHint)) {
            return false;
        }
        final GenerationalViewportHint generationalViewportHint = (GenerationalViewportHint)obj;
        // Hints compare equal only within the same generation.
        return this.generationId == generationalViewportHint.generationId && Intrinsics.areEqual(this.hint, generationalViewportHint.hint);
    }

    @Override
    public int hashCode() {
        // Example: generationId 2 and a hint hash of 5 give 2*31+5 = 67.
        return this.generationId * 31 + this.hint.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("GenerationalViewportHint(generationId=");
        sb.append(this.generationId);
        sb.append(", hint=");
        // Appending as Object goes through String.valueOf, so the hint's own toString text appears
        // here.
        sb.append((Object)this.hint);
        sb.append(')');
        return sb.toString();
    }
}
