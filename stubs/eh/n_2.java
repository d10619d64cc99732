// Adapter: Kotlin's collection functions (kotlin.collections.CollectionsKt) under the short
// names the code uses: V = firstOrNull, W = getOrNull, Z = joinToString (the arguments of
// joinToString$default: the last one is the mask of the arguments left at their defaults),
// c0 = plus, e0 = random.
package eh;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

import collections.ListsKt;

public final class n_2 {
    private n_2() {
    }

    public static <T> T V(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T W(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> String Z(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform,
            int defaults) {
        return ListsKt.joinToString(items, separator, prefix, postfix, limit, truncated, transform, defaults);
    }

    public static <T> List<T> c0(Collection<? extends T> items, Iterable<? extends T> more) {
        return CollectionsKt.plus(items, more);
    }

    public static <T> T e0(Collection<? extends T> items, Random random) {
        return CollectionsKt.random(items, random);
    }
}
