// Adapter: Kotlin's Unit.INSTANCE (kotlin.Unit) under the name the main page's sections return it by
// (results.Done.INSTANCE), as dh.n_2.a does elsewhere.
package results;

import kotlin.Unit;

public final class Done {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private Done() {
    }
}
