package ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ads.internal.q7_2;

public final class RandomStringGenerator {
    /**
     * Builds a string of the given length from the letter and digit ranges below, picking one
     * alphabet element per position.
     */
    public final String randomString(int length) {
        rh.c_2 lowercase = new rh.c_2('a', 'z');
        rh.c_2 uppercase = new rh.c_2('A', 'Z');
        q7_2.h(lowercase, "$this$plus");
        q7_2.h(uppercase, "elements");
        List letters;
        if ((Object) lowercase instanceof Collection) {
            letters = eh.n_2.c0((Collection) (Object) lowercase, uppercase);
        } else {
            ArrayList arrayList = new ArrayList();
            eh.l_2.P(arrayList, lowercase);
            eh.l_2.P(arrayList, uppercase);
            letters = arrayList;
        }
        List alphabet = eh.n_2.c0(letters, new rh.c_2('0', '9'));
        // A negative length throws IllegalArgumentException here, because that is what ArrayList
        // does for a negative capacity.
        ArrayList chars = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            chars.add(Character.valueOf(((Character) eh.n_2.e0(alphabet, ph.c_2.q)).charValue()));
        }
        return eh.n_2.Z(chars, "", null, null, 0, null, null, 62);
    }
}
