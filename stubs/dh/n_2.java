// Adapter: Kotlin's Unit.INSTANCE (kotlin.Unit) under the name the code uses (dh.n_2.a).
// Unit is final, so where the code names dh.n_2 as a type the line names kotlin.Unit instead.
package dh;

import kotlin.Unit;

public final class n_2 {
    public static final Unit a = Unit.INSTANCE;

    private n_2() {
    }
}
