// Adapter: Groupie's GroupAdapter (com.xwray.groupie) under the name the code uses.
// The spellings of the adapter extend each other in a line (groupie.GroupAdapter lowest), so the
// app's LifecycleAwareGroupAdapter, which extends groupie.GroupAdapter, fits every spelling.
package groups;

import com.xwray.groupie.Group;
import com.xwray.groupie.GroupieViewHolder;

import java.util.Collection;

public class ItemGroupAdapter extends com.xwray.groupie.GroupAdapter<GroupieViewHolder> {
    /** GroupAdapter.update. */
    public void updateItems(Collection<? extends Group> groups) {
        update(groups);
    }
}
