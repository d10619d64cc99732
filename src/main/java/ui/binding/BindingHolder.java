package ui.binding;

import af.h_2;

public class BindingHolder<T extends androidx.viewbinding.ViewBinding> extends h_2 {
  public final T binding;

  /**
   * binding must be non-null, since binding.b() is passed to the superclass.
   */
  public BindingHolder(T binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
