package ui.binding;

import af.h_2;

public class BindingHolder<T extends l1.a_2> extends h_2 {
  public final T binding;

  /**
   * binding must be non-null, since binding.b() is passed to the superclass.
   */
  public BindingHolder(T binding) {
    super(binding.b());
    this.binding = binding;
  }
}
