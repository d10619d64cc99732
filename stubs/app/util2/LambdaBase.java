// Adapter: Kotlin's Lambda (kotlin.jvm.internal.Lambda) under the name the code uses.
package app.util2;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase<R> extends Lambda<R> {
    /** For subclasses without a constructor; they are all Function0 (arity 0). */
    public LambdaBase() {
        super(0);
    }

    public LambdaBase(int arity) {
        super(arity);
    }
}
