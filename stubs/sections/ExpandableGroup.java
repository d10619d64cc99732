// Adapter: Groupie's ExpandableGroup (com.xwray.groupie) under the name the code uses.
package sections;

import com.xwray.groupie.Group;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExpandableGroup extends com.xwray.groupie.ExpandableGroup {
    /** ExpandableGroup.isExpanded(), as a field kept in step with the group. */
    public boolean expanded;
    private final List<Group> items = new ArrayList<>();

    public ExpandableGroup(Group expandableItem) {
        super(expandableItem);
        expanded = isExpanded();
    }

    @Override
    public void onToggleExpanded() {
        super.onToggleExpanded();
        expanded = isExpanded();
    }

    /** ExpandableGroup.onToggleExpanded. */
    public void toggleExpanded() {
        onToggleExpanded();
    }

    /** Replaces the children set here before with the given groups. */
    public void setItems(Collection<? extends Group> groups) {
        removeAll(items);
        items.clear();
        items.addAll(groups);
        addAll(groups);
    }
}
