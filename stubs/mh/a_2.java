// Adapter: Kotlin's Function0 (kotlin.jvm.functions.Function0) under the name the code uses, with invoke named e.
package mh;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    R e();

    @Override
    default R invoke() {
        return e();
    }
}
