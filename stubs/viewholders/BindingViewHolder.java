// Adapter: Groupie's viewbinding GroupieViewHolder (com.xwray.groupie.viewbinding) under the name the code uses:
// a view holder that keeps the row's binding; it extends the lowest view holder spelling (af.h_2) so it fits them all.
package viewholders;

import androidx.viewbinding.ViewBinding;

public class BindingViewHolder<T extends ViewBinding> extends af.h_2 {
    public final T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
