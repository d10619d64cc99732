// Stand-in: Groupie's viewbinding GroupieViewHolder (com.xwray.groupie.viewbinding), which Maven does not serve here.
package com.xwray.groupie.viewbinding;

import androidx.viewbinding.ViewBinding;

/** A Groupie view holder that keeps the row's view binding. */
public class GroupieViewHolder<T extends ViewBinding> extends com.xwray.groupie.GroupieViewHolder {
    public final T binding;

    public GroupieViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
