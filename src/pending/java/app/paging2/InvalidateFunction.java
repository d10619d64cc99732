/*
 * Wraps a zero-argument call on an InvalidatingSource: invoking it pushes false into the
 * receiver's state and returns Unit.
 */
package app.paging2;

import functions.ActionCallback;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to the source's invalidate() method.
public final class InvalidateFunction extends FunctionReferenceImpl implements ActionCallback {
    @Override public Object invoke() {
        ((InvalidatingSource)this.receiver).state.update(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public InvalidateFunction(Object receiver) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0, receiver, InvalidatingSource.class, "invalidate", "invalidate()V", 0);
    }
}
