/*
 * Two-argument callback that smooth-scrolls the fragment's second recycler view to a chosen item.
 * It takes a position within a chunked item list and finds that item in the list returned by
 * ConcurrencyUtilsKt.collectItems for the fragment's group adapter. It then scrolls to the index
 * where that item was found.
 */
package app.pokemon.list;

import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter;

import app.concurrency.ConcurrencyUtilsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScrollToItemAction extends Lambda implements Function2 {
    public final DailyWeatherFragment fragment;

    public ScrollToItemAction(DailyWeatherFragment dailyWeatherFragment) {
        super(2);
        this.fragment = dailyWeatherFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object position, Object items) {
        int intValue = ((Number) position).intValue();
        List chunkedItems = (List) items;
        Intrinsics.checkNotNullParameter(chunkedItems, "chunkedItems");
        DailyWeatherFragment dailyWeatherFragment = this.fragment;
        LifecycleAwareGroupAdapter lifecycleAwareGroupAdapter = dailyWeatherFragment.groupAdapter;
        if (lifecycleAwareGroupAdapter != null) {
            // get throws if the position is outside chunkedItems. indexOf matches with equals, so
            // the chosen item must compare equal to an item collected from the adapter.
            int indexOf = ConcurrencyUtilsKt.collectItems(lifecycleAwareGroupAdapter).indexOf(chunkedItems.get(intValue));
            // An index of -1 means the item is not among the adapter's items, so nothing scrolls.
            if (indexOf != -1) {
                dailyWeatherFragment.getBinding().secondRecyclerView.smoothScrollToPosition(indexOf);
            }
            return Unit.INSTANCE;
        }
        // Reached only when groupAdapter is still unset. The call always throws, so the throw null
        // after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("groupAdapter");
        throw null;
    }
}
