// Adapter: Kotlin's Unit.INSTANCE (kotlin.Unit) under the name the code uses.
// Unit is final, so where the code names VoidValue as a type the line names kotlin.Unit instead.
package core;

import kotlin.Unit;

public final class VoidValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidValue() {
    }
}
