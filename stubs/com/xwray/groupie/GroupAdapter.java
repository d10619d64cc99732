// Stand-in: Groupie's GroupAdapter (com.xwray.groupie), which Maven does not serve here.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView adapter over a list of groups: it flattens them into rows, inflates each row's
 * layout, lets the row's item make and bind the view holder, and redraws rows when groups change.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    private final Map<Integer, Item> itemForViewType = new HashMap<>();
    private int spanCount = 1;
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            try {
                return getItem(position).getSpanSize(getSpanCount(), position);
            } catch (IndexOutOfBoundsException e) {
                return getSpanCount();
            }
        }
    };

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /** For a GridLayoutManager: each row takes the span its item asks for. */
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    /**
     * Unlike Groupie, whose add throws on a null group and announces only the inserted range, this
     * stub repaints the whole list with notifyDataSetChanged, and so do add at an index, addAll,
     * remove and clear here.
     */
    public void add(Group group) {
        group.registerGroupDataObserver(this);
        groups.add(group);
        notifyDataSetChanged();
    }

    public void add(int index, Group group) {
        group.registerGroupDataObserver(this);
        groups.add(index, group);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends Group> newGroups) {
        for (Group group : newGroups) {
            group.registerGroupDataObserver(this);
            groups.add(group);
        }
        notifyDataSetChanged();
    }

    public void remove(Group group) {
        if (groups.remove(group)) {
            group.unregisterGroupDataObserver(this);
            notifyDataSetChanged();
        }
    }

    public void removeGroupAtAdapterPosition(int position) {
        remove(getGroupAtAdapterPosition(position));
    }

    public void clear() {
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
        groups.clear();
        notifyDataSetChanged();
    }

    /** Replaces all groups with the given ones. */
    public void update(Collection<? extends Group> newGroups) {
        // Groupie's update diffs the old and new items with DiffUtil and announces only the
        // differences. This stub drops every group and re-adds the new ones, so the whole list is
        // repainted.
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
        groups.clear();
        addAll(newGroups);
    }

    public int getGroupCount() {
        return groups.size();
    }

    /** The top-level group at the given index among the groups. */
    public Group getTopLevelGroup(int index) {
        return groups.get(index);
    }

    /** The top-level group that holds the row at the given adapter position. */
    public Group getGroupAtAdapterPosition(int position) {
        int start = 0;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < start + count) {
                return group;
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("No group at position " + position);
    }

    public Item getItem(int position) {
        int start = 0;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < start + count) {
                return group.getItem(position - start);
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + start + " items");
    }

    public Item getItem(VH holder) {
        return holder.getItem();
    }

    /** Adapter position of the item, or -1. */
    public int getAdapterPosition(Item item) {
        int start = 0;
        for (Group group : groups) {
            int inner = group.getPosition(item);
            if (inner >= 0) {
                return start + inner;
            }
            start += group.getItemCount();
        }
        return -1;
    }

    /** Adapter position of the first row of a top-level group, or -1. */
    public int getAdapterPosition(Group group) {
        int start = 0;
        for (Group each : groups) {
            if (each == group) {
                return start;
            }
            start += each.getItemCount();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        itemForViewType.put(item.getViewType(), item);
        return item.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Item item = itemForViewType.get(viewType);
        if (item == null) {
            for (int i = 0; i < getItemCount() && item == null; i++) {
                if (getItem(i).getViewType() == viewType) {
                    item = getItem(i);
                }
            }
        }
        if (item == null) {
            throw new IllegalStateException("Could not find model for view type: " + viewType);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Rows are bound through the payload overload below.
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        Item item = getItem(position);
        holder.bind(item);
        item.bind(holder, position, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(VH holder) {
        Item item = holder.getItem();
        if (item != null) {
            item.unbind(holder);
        }
    }

    @Override
    public boolean onFailedToRecycleView(VH holder) {
        Item item = holder.getItem();
        return item != null && item.isRecyclable();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(VH holder) {
        Item item = holder.getItem();
        if (item != null) {
            item.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(VH holder) {
        Item item = holder.getItem();
        if (item != null) {
            item.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onChanged(Group group) {
        // Groupie announces a ranged change over this group's rows here. This stub repaints the
        // whole list instead.
        notifyDataSetChanged();
    }

    @Override
    public void onItemChanged(Group group, int position, Object payload) {
        int start = getAdapterPosition(group);
        if (start >= 0) {
            notifyItemChanged(start + position, payload);
        }
    }
}
