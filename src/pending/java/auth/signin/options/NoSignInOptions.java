/*
 * Singleton options value whose hashCode and equals read no instance state: the hash comes from a
 * fixed array, so every instance hashes alike, and equals looks only at identity, type and j_2.a
 * on null pairs.
 */
package auth.signin.options;

import parcel.j_2;

import java.util.Arrays;

public final class NoSignInOptions implements d6.a_2.c_2 {
    public static final NoSignInOptions INSTANCE = new NoSignInOptions();

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoSignInOptions)) {
            return false;
        }
        return j_2.a(null, null) && j_2.a(null, null) && j_2.a(null, null) && j_2.a(null, null) && j_2.a(null, null);
    }
}
