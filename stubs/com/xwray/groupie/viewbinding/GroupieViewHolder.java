// Stand-in: Groupie's viewbinding GroupieViewHolder (com.xwray.groupie.viewbinding), which Maven does not serve here.
// It extends the lowest of the code's names for Groupie's GroupieViewHolder (af.h_2, see groupie.GroupItem),
// so a binding holder fits wherever the code names a plain holder.
package com.xwray.groupie.viewbinding;

import androidx.viewbinding.ViewBinding;

/** A Groupie view holder that keeps the row's view binding. */
public class GroupieViewHolder<T extends ViewBinding> extends af.h_2 {
    public final T binding;

    public GroupieViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
