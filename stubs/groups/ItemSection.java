// Adapter: Groupie's ExpandableGroup (com.xwray.groupie) under the name the code uses; extends the
// groups.ExpandableGroup spelling, where the code hands it on under that name.
package groups;

import com.xwray.groupie.Group;

public class ItemSection extends ExpandableGroup {
    public ItemSection(Group expandableItem) {
        super(expandableItem);
    }
}
