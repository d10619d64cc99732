// Stand-in: Groupie's Section (com.xwray.groupie), which Maven does not serve here.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A list of child groups between an optional header and an optional footer. */
public class Section extends NestedGroup {
    private Group header;
    private Group footer;
    private final List<Group> children = new ArrayList<>();

    public Section() {
    }

    public Section(Group header) {
        setHeader(header);
    }

    public Section(Collection<? extends Group> children) {
        addAll(children);
    }

    public Section(Group header, Collection<? extends Group> children) {
        setHeader(header);
        addAll(children);
    }

    public void add(Group group) {
        group.registerGroupDataObserver(this);
        children.add(group);
        notifyChanged();
    }

    public void add(int index, Group group) {
        group.registerGroupDataObserver(this);
        children.add(index, group);
        notifyChanged();
    }

    public void addAll(Collection<? extends Group> groups) {
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
            children.add(group);
        }
        notifyChanged();
    }

    public void remove(Group group) {
        group.unregisterGroupDataObserver(this);
        children.remove(group);
        notifyChanged();
    }

    public void removeAll(Collection<? extends Group> groups) {
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
            children.remove(group);
        }
        notifyChanged();
    }

    /** Replaces the children with the given groups. */
    public void update(Collection<? extends Group> groups) {
        // Groupie's Section diffs the old and new children with DiffUtil. This stub swaps them all
        // out and reports one whole change.
        for (Group group : children) {
            group.unregisterGroupDataObserver(this);
        }
        children.clear();
        addAll(groups);
    }

    public void clear() {
        update(new ArrayList<Group>());
    }

    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    /**
     * Groupie's Section throws when setHeader gets null and points to removeHeader instead. This
     * stub takes null and drops the header, and setFooter does the same.
     */
    public void setHeader(Group header) {
        if (this.header != null) {
            this.header.unregisterGroupDataObserver(this);
        }
        this.header = header;
        if (header != null) {
            header.registerGroupDataObserver(this);
        }
        notifyChanged();
    }

    public void removeHeader() {
        setHeader(null);
    }

    public void setFooter(Group footer) {
        if (this.footer != null) {
            this.footer.unregisterGroupDataObserver(this);
        }
        this.footer = footer;
        if (footer != null) {
            footer.registerGroupDataObserver(this);
        }
        notifyChanged();
    }

    public void removeFooter() {
        setFooter(null);
    }

    @Override
    public int getGroupCount() {
        return (header != null ? 1 : 0) + children.size() + (footer != null ? 1 : 0);
    }

    @Override
    public Group getGroup(int index) {
        if (header != null) {
            if (index == 0) {
                return header;
            }
            index--;
        }
        if (index < children.size()) {
            return children.get(index);
        }
        if (footer != null && index == children.size()) {
            return footer;
        }
        throw new IndexOutOfBoundsException("No group at " + index);
    }

    @Override
    public int getPosition(Group group) {
        for (int i = 0; i < getGroupCount(); i++) {
            if (getGroup(i) == group) {
                return i;
            }
        }
        return -1;
    }
}
