package ui.binding;

import com.xwray.groupie.viewbinding.GroupieViewHolder;

/**
 * Groupie view holder that keeps a ViewBinding of type T and passes it straight to
 * GroupieViewHolder.
 */
public class BindingHolder<T extends androidx.viewbinding.ViewBinding> extends GroupieViewHolder<T> {

  public BindingHolder(T binding) {
    super(binding);
  }
}
