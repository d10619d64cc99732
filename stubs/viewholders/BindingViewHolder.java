// Adapter: Groupie's viewbinding GroupieViewHolder (com.xwray.groupie.viewbinding) under the name the code uses:
// a view holder that keeps the row's binding (the stand-in extends af.h_2, the lowest view holder spelling).
package viewholders;

import androidx.viewbinding.ViewBinding;

public class BindingViewHolder<T extends ViewBinding> extends com.xwray.groupie.viewbinding.GroupieViewHolder<T> {
    public BindingViewHolder(T binding) {
        super(binding);
    }
}
