package app.paging2;

import kotlin.coroutines.Continuation;
import flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ViewportHintEmitter implements FlowCollector {
    public final PageLoader pager;

     public ViewportHintEmitter(final PageLoader pager, final LoadType loadType) {
        this.pager = pager;
        this.loadType = loadType;
    }

    public final LoadType loadType;

    // Passes each generational hint to the pager for this load type.
    @Override
    public Object emit(final Object value, final Continuation continuation) {
        // Values must be GenerationalViewportHint, or this cast throws ClassCastException.
        final GenerationalViewportHint generationalViewportHint = (GenerationalViewportHint) value;
        final Object b = PageLoader.handleHint(this.pager, this.loadType, generationalViewportHint, continuation);
        // A suspension marker from handleHint is passed up so the caller suspends; otherwise
        // emission completes with Unit.
        return (b == CoroutineSingletons.COROUTINE_SUSPENDED) ? b : Unit.INSTANCE;
    }
}
