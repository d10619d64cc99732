package helpers;

import app.paging2.DiffListAdapter;

import kotlin.collections.CollectionsKt;

/**
 * The app's lookup of a shown list item by position: null when the position holds no loaded item
 * (such as RecyclerView.NO_POSITION while the list is empty).
 */
public final class AdapterExtensions {
    private AdapterExtensions() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getItemAt(DiffListAdapter adapter, int position) {
        return (T) CollectionsKt.getOrNull(adapter.getItems(), position);
    }
}
