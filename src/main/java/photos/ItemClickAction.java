/*
 * Zero-argument action that remembers an adapter and a row position and, when invoked, passes that
 * position to the adapter's onItemClicked callback.
 */
package photos;

import kotlin.Unit;

import app.util2.LambdaBase;

import callbacks.ActionCallback;

public final class ItemClickAction extends LambdaBase implements ActionCallback {
    public final PhotoGridAdapter adapter;
    public final int position;

    public ItemClickAction(final PhotoGridAdapter adapter, final int position) {
        super(0);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Object invoke() {
        adapter.onItemClicked.invoke(position);
        return Unit.INSTANCE;
    }
}
