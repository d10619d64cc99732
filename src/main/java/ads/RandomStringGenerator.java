/*
 * Builds a string of the requested length from an alphabet made of the a–z, A–Z and 0–9 ranges,
 * picking one character per position through eh.n_2.e0 with Random.Default.
 */
package ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ads.internal.q7_2;

public final class RandomStringGenerator {
    public final String randomString(int length) {
        kotlin.ranges.CharRange lowercase = new kotlin.ranges.CharRange('a', 'z');
        kotlin.ranges.CharRange uppercase = new kotlin.ranges.CharRange('A', 'Z');
        q7_2.h(lowercase, "$this$plus");
        q7_2.h(uppercase, "elements");
        List letters;
        // CharRange is an Iterable but not a Collection, so the else branch runs and copies a–z
        // then A–Z into one list of 52 letters.
        if ((Object) lowercase instanceof Collection) {
            letters = eh.n_2.c0((Collection) (Object) lowercase, uppercase);
        } else {
            ArrayList arrayList = new ArrayList();
            kotlin.collections.CollectionsKt.addAll(arrayList, lowercase);
            kotlin.collections.CollectionsKt.addAll(arrayList, uppercase);
            letters = arrayList;
        }
        List alphabet = eh.n_2.c0(letters, new kotlin.ranges.CharRange('0', '9'));
        // A negative length makes this ArrayList constructor throw IllegalArgumentException; zero
        // gives an empty list and the loop never runs.
        ArrayList chars = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            // Each pass adds one character, so the list ends with exactly length entries.
            chars.add(Character.valueOf(((Character) eh.n_2.e0(alphabet, kotlin.random.Random.Default)).charValue()));
        }
        return eh.n_2.Z(chars, "", null, null, 0, null, null, 62);
    }
}
