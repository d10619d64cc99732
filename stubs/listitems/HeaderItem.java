// Stand-in: FastAdapter's view holder factory (com.mikepenz.fastadapter.IItemVHFactory, getViewHolder(parent))
// under the name the code uses.
package listitems;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface HeaderItem<VH extends RecyclerView.ViewHolder> {
    VH onCreateViewHolder(ViewGroup parent);
}
