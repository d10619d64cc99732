// Adapter: Groupie's GroupAdapter (com.xwray.groupie) under the name the code uses (see groups.ItemGroupAdapter).
package groups;

import com.xwray.groupie.Group;

import java.util.Collection;

public class GroupItemAdapter extends BaseGroupAdapter {
    /** GroupAdapter.update. */
    public void submitList(Collection<? extends Group> groups) {
        update(groups);
    }
}
