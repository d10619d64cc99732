/*
 * Sets up bookkeeping for each load type: one block state and one load-listener slot per LoadType
 * value, every state UNBLOCKED and every listener null, plus an empty queue for pending entries.
 */
package app.paging2;

import kotlin.collections.ArrayDeque;

public final class LoadStateHolder<Key, Value> {
    public enum BlockState {
        UNBLOCKED,
        COMPLETED,
        REQUIRES_REFRESH,
    }

    public final BlockState[] blockStates;
    public final LoadState.Result[] loadListeners;
    public final ArrayDeque<Object> pendingQueue;

    public LoadStateHolder() {
        // Both arrays are sized from LoadType.values(), so adding a LoadType grows both.
        this.blockStates = new BlockState[LoadType.values().length];
        final int n = 0;
        final int length = ((Object[])this.blockStates).length;
        for (int i = 0; i < length; ++i) {
            this.blockStates[i] = BlockState.UNBLOCKED;
        }
        this.loadListeners = new LoadState.Result[LoadType.values().length];
        final int length2 = ((Object[])this.loadListeners).length;
        for (int j = n; j < length2; ++j) {
            this.loadListeners[j] = null;
        }
        this.pendingQueue = new ArrayDeque<>();
    }
}
