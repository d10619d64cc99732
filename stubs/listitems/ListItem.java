// Stand-in: FastAdapter's item interface (com.mikepenz.fastadapter.IItem, AboutLibraries' list rows) under the
// member names the code uses (getStableId = getIdentifier, getIdentifier = getType, bindViewHolder = bindView,
// onViewRecycled = unbindView, ...). The real IItem can't be met: its getIdentifier() is a long, the code's an int.
package listitems;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ListItem<VH extends RecyclerView.ViewHolder> {
    /** The row's view type. */
    int getIdentifier();

    long getStableId();

    void setStableId(long id);

    boolean isEnabled();

    HeaderItem<VH> getHeader();

    void bindViewHolder(VH holder, List<? extends Object> payloads);

    void onViewRecycled(VH holder);

    void onViewAttachedToWindow(VH holder);

    void onViewDetachedFromWindow(VH holder);

    boolean onFailedToRecycleView(VH holder);
}
