// Adapter: Kotlin's Lambda (kotlin.jvm.internal.Lambda) under the name the code uses.
package nh;

import kotlin.jvm.internal.Lambda;

public abstract class i_2<R> extends Lambda<R> {
    public i_2(int arity) {
        super(arity);
    }
}
