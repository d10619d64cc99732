/*
 * Gives RecyclerView items even spacing by combining item offsets with matching padding on the
 * list itself. Each item gets half a gap on every side, so two neighbours add up to a full gap. A
 * caller-supplied predicate can exempt individual GroupAdapter items from the spacing.
 */
package ui.decoration;

import kotlin.jvm.internal.Intrinsics;
import groups.GroupAdapter;
import com.xwray.groupie.Item;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import functions.Callback;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;
    public final int verticalSpacing;
    public final Callback<Item, Boolean> shouldIgnoreItem;

    public SpacingItemDecoration(int spacing, int verticalSpacing,
        Callback<Item, Boolean> shouldIgnoreItem, int defaultsMask)
    {
        super();
        // defaultsMask picks defaults: bit 0x2 makes the vertical spacing equal to spacing, and
        // bit 0x4 installs a predicate that skips nothing. With spacing 16 and mask 0x2, both
        // stored halves become 8.
        verticalSpacing = ((defaultsMask & 0x2) != 0 ? spacing : verticalSpacing);
        if ((defaultsMask & 0x4) != 0) {
            // by default no item is skipped
            shouldIgnoreItem = item -> {
                Intrinsics.checkNotNullParameter(item, "it");
                return Boolean.FALSE;
            };
        }
        Intrinsics.checkNotNullParameter(shouldIgnoreItem, "shouldIgnoreItem");
        this.shouldIgnoreItem = shouldIgnoreItem;
        // Halving means two adjacent items each add half; spacing 16 gives 8 + 8 between
        // neighbours. Odd values round down.
        this.horizontalSpacing = spacing / 2;
        this.verticalSpacing = verticalSpacing / 2;
    }

    @Override public void getItemOffsets(Rect outRect, View view,
        RecyclerView parent, RecyclerView.State state)
    {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        int position;
        // The padding is applied whenever the parent's left padding differs from the half spacing,
        // so the outer edges also get half a gap. Turning clipToPadding off lets items scroll into
        // that padding.
        if (parent.getPaddingLeft() != this.horizontalSpacing) {
            parent.setPadding(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
            parent.setClipToPadding(false);
        }
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        if (viewHolder != null) {position = viewHolder.getAbsoluteAdapterPosition();} else {position = -1;}
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Only GroupAdapter items can be checked against the predicate. A skipped item returns
        // early and keeps whatever offsets outRect already held.
        if (adapter instanceof GroupAdapter<?>) {
            Item listItem = ((GroupAdapter<?>) adapter).getItem(position);
            if (this.shouldIgnoreItem.invoke(listItem).booleanValue()) {return;}
        }
        outRect.bottom = verticalSpacing;
        outRect.top = verticalSpacing;
        outRect.right = horizontalSpacing;
        outRect.left = horizontalSpacing;
    }
}
