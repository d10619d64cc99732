// Adapter: Kotlin's Function1 (kotlin.jvm.functions.Function1) under the name the code uses, with invoke named o.
package mh;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {
    R o(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return o(p1);
    }
}
