// Adapter: Groupie's ExpandableGroup (com.xwray.groupie) under the name the code uses.
package groups;

import com.xwray.groupie.Group;

public class ExpandableGroup extends com.xwray.groupie.ExpandableGroup {
    public ExpandableGroup(Group expandableItem) {
        super(expandableItem);
    }
}
