// Adapter: Kotlin's Function2 (kotlin.jvm.functions.Function2) under the name the code uses, with invoke named m.
package mh;

import kotlin.jvm.functions.Function2;

public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
    R m(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return m(p1, p2);
    }
}
