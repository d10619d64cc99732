// Adapter: AndroidX Paging 3's PagingDataAdapter (androidx.paging) under the name the code uses.
package app.paging2;

import androidx.paging.ItemSnapshotList;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class DiffListAdapter<T, VH extends RecyclerView.ViewHolder> extends PagingDataAdapter<T, VH> {
    /**
     * PagingDataAdapter(diffCallback, mainDispatcher, workerDispatcher), where bit 2 of defaults
     * stands for the default main dispatcher and bit 4 for the default worker dispatcher.
     */
    public DiffListAdapter(DiffUtil.ItemCallback<T> diffCallback, CoroutineDispatcher mainDispatcher,
            CoroutineDispatcher workerDispatcher, int defaults) {
        super(diffCallback,
                (defaults & 2) != 0 ? Dispatchers.getMain() : mainDispatcher,
                (defaults & 4) != 0 ? Dispatchers.getDefault() : workerDispatcher);
    }

    /** PagingDataAdapter.getItem. */
    protected T getItemAt(int position) {
        return getItem(position);
    }

    /** PagingDataAdapter.snapshot. */
    public ItemSnapshotList<T> getState() {
        return snapshot();
    }

    /** The items of PagingDataAdapter.snapshot(). */
    public List<T> getItems() {
        return snapshot().items;
    }
}
