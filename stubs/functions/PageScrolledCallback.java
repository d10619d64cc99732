// Adapter: Kotlin's Function3 (kotlin.jvm.functions.Function3) under the name the code uses.
package functions;

import kotlin.jvm.functions.Function3;

public interface PageScrolledCallback<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
