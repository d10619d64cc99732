// Stand-in: Groupie's ExpandableGroup (com.xwray.groupie), which Maven does not serve here.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A parent group that is always shown, followed by children shown only while expanded. */
public class ExpandableGroup extends NestedGroup {
    private final Group parent;
    private final List<Group> children = new ArrayList<>();
    private boolean isExpanded;

    public ExpandableGroup(Group expandableItem) {
        this(expandableItem, false);
    }

    public ExpandableGroup(Group expandableItem, boolean isExpanded) {
        this.parent = expandableItem;
        this.isExpanded = isExpanded;
        expandableItem.registerGroupDataObserver(this);
        if (expandableItem instanceof ExpandableItem) {
            ((ExpandableItem) expandableItem).setExpandableGroup(this);
        }
    }

    public void add(Group group) {
        group.registerGroupDataObserver(this);
        children.add(group);
        if (isExpanded) {
            // Here and in the other add and remove methods the stub reports a whole-group change,
            // where Groupie reports the exact range of items inserted or removed.
            notifyChanged();
        }
    }

    public void add(int index, Group group) {
        group.registerGroupDataObserver(this);
        children.add(index, group);
        if (isExpanded) {
            notifyChanged();
        }
    }

    public void addAll(Collection<? extends Group> groups) {
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
            children.add(group);
        }
        if (isExpanded && !groups.isEmpty()) {
            notifyChanged();
        }
    }

    public void remove(Group group) {
        if (children.remove(group)) {
            group.unregisterGroupDataObserver(this);
            if (isExpanded) {
                notifyChanged();
            }
        }
    }

    public void removeAll(Collection<? extends Group> groups) {
        for (Group group : groups) {
            remove(group);
        }
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        if (isExpanded != expanded) {
            onToggleExpanded();
        }
    }

    /** Shows the children if hidden, hides them if shown. */
    public void onToggleExpanded() {
        isExpanded = !isExpanded;
        // Reports the whole group as changed, where Groupie reports the children's items as a
        // range inserted or removed.
        notifyChanged();
    }

    @Override
    public int getGroupCount() {
        return 1 + (isExpanded ? children.size() : 0);
    }

    @Override
    public Group getGroup(int index) {
        if (index == 0) {
            return parent;
        }
        return children.get(index - 1);
    }

    @Override
    public int getPosition(Group group) {
        if (group == parent) {
            return 0;
        }
        int index = children.indexOf(group);
        return index >= 0 ? index + 1 : -1;
    }

    @Override
    public void onChanged(Group group) {
        if (group == parent || isExpanded) {
            notifyChanged();
        }
    }

    @Override
    public void onItemChanged(Group group, int position, Object payload) {
        if (group == parent || isExpanded) {
            super.onItemChanged(group, position, payload);
        }
    }
}
