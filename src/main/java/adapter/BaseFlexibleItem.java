/*
 * Base list item whose identity is its stableId, with do-nothing defaults for the ListItem
 * lifecycle callbacks so subclasses override only what they need. equals and hashCode both rest on
 * stableId, so two items of the same class with the same id are equal.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import listitems.HeaderItem;
import listitems.ListItem;

import java.util.List;

public abstract class BaseFlexibleItem<VH extends RecyclerView.ViewHolder> implements ListItem<VH> {

    /**
     * Stays -1 until setStableId runs, so unassigned items of one class all compare equal.
     */
    public long stableId = -1L;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Requiring the exact same runtime class keeps items of different subclasses unequal even
        // when their ids match.
        return other != null && Intrinsics.areEqual((this).getClass(), other.getClass()) && this.stableId == ((BaseFlexibleItem) other).stableId;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(this.stableId).hashCode();
    }

    @Override
    public long getStableId() {
        return stableId;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public HeaderItem<VH> getHeader() {
        return null;
    }

    @Override
    public void setStableId(long newId) {
        this.stableId = newId;
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
    }

    @Override
    public void onViewRecycled(VH holder) {
    }

    @Override
    public boolean onFailedToRecycleView(VH holder) {
        return false;
    }

    @Override
    public void bindViewHolder(VH holder, List<? extends Object> list) {
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        // Resets the selected state, because a reused holder's view may still be selected from an
        // earlier item.
        view.setSelected(false);
    }
}
