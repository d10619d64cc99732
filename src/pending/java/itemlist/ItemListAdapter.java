/*
 * Adapter over ListItem elements whose only addition is handing the shared ItemDispatcher to
 * BaseItemAdapter as a Callback.
 */
package itemlist;

import androidx.recyclerview.widget.RecyclerView;

import items.ListItem;

import dispatch.ItemConfig;
import dispatch.ItemDispatcher;

import kotlin.jvm.internal.TypeIntrinsics;

import callbacks.Callback;

public class ItemListAdapter<Item extends ListItem<? extends RecyclerView.ViewHolder>> extends BaseItemAdapter<Item, Item> {

    public ItemListAdapter() {
        super(registerDispatcher());
    }

    // Prepares the shared dispatcher before the super constructor runs.
    @SuppressWarnings("rawtypes")
    static Callback registerDispatcher() {
        final int flags = ItemConfig.FLAGS;
        final ItemDispatcher dispatcher = ItemDispatcher.INSTANCE;
        // Checks that the dispatcher is a one-argument function before the raw cast; the method is
        // static because it must run inside the super call, before any instance exists.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(dispatcher, 1);
        return (Callback) dispatcher;
    }
}
