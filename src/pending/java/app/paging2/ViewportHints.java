/*
 * Keeps the latest prepend and append viewport hints and exposes each as a flow. Writers go
 * through HintStore.runWithHints, which takes the lock, records a pending access hint and hands
 * both channels to a block such as UpdateHintsFunction. Readers collect hintFlow for a load type.
 */
package app.paging2;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ViewportHints {


    /**
     * Keeps the last prepend and append hint together so both are updated under one lock.
     */
    public final HintStore hintStore = new HintStore();

    public final class HintChannel {
        /**
         * Replay 1, no extra buffer and DROP_OLDEST make tryEmit succeed without suspending, and a
         * new collector receives only the newest hint.
         */
        public final MutableSharedFlow<ViewportHint> hintFlow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        public ViewportHint hint;

        public void setHint(ViewportHint hint) {
            this.hint = hint;
            // A null hint clears the field but emits nothing, so collectors keep the last non-null
            // hint.
            if (hint != null) {
                this.hintFlow.tryEmit(hint);
            }
        }
    }

    public final class HintStore {
        public final HintChannel prependTracker = new HintChannel();
        public final HintChannel appendTracker = new HintChannel();
        public final ReentrantLock lock = new ReentrantLock();
        public ViewportHint.Access pendingHint;

        /**
         * Stores a non-null pending hint and runs the block on both trackers while holding the lock.
         */
        public void runWithHints(ViewportHint.Access newHint, Function2<? super HintChannel, ? super HintChannel, Unit> block) {
            final Lock lock = this.lock;

            lock.lock();
            try {
                // A null newHint keeps the earlier pending hint.
                if (newHint != null) {
                    this.pendingHint = newHint;
                }
                block.invoke(this.prependTracker, this.appendTracker);
            } finally {
                lock.unlock();
            }
        }
    }

    public Flow<ViewportHint> hintFlow(LoadType loadType) {
        Intrinsics.checkNotNull(loadType, "loadType");
        // Ordinal 1 selects the prepend flow and ordinal 2 the append flow; any other ordinal
        // throws, so this depends on LoadType's declaration order.
        switch (loadType.ordinal()) {
            case 1:
                return this.hintStore.prependTracker.hintFlow;
            case 2:
                return this.hintStore.appendTracker.hintFlow;
            default:
                throw new IllegalArgumentException("invalid load type for hints");
        }
    }
}
