/*
 * Serves as a block whose two parameters match HintStore.runWithHints, which passes the prepend
 * tracker first and the append tracker second while holding the store's lock. Any load type other
 * than PREPEND, not only APPEND, updates the append tracker.
 */
package app.paging2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.util2.LambdaBase;

// Gives the hint to the prepend tracker for PREPEND loads and to the append tracker otherwise.
public final class UpdateHintsFunction extends LambdaBase implements Function2 {
    public final ViewportHint hint;
    public final LoadType loadType;



    @Override public Object invoke(Object previous, Object next) {
        ViewportHints.HintChannel previousHint = (ViewportHints.HintChannel) previous;
        ViewportHints.HintChannel nextHint = (ViewportHints.HintChannel) next;
        Intrinsics.checkNotNull(previousHint, "prependHint");
        // Both trackers must be non-null even though only one is updated.
        Intrinsics.checkNotNull(nextHint, "appendHint");
        if (this.loadType == LoadType.PREPEND) {
            previousHint.setHint(this.hint);
        } else {
            nextHint.setHint(this.hint);
        }
        return Unit.INSTANCE;
    }


     public UpdateHintsFunction(final LoadType loadType, final ViewportHint hint) {
        super(2);
        this.loadType = loadType;
        this.hint = hint;
    }
}
