// Stand-in: Groupie's ExpandableItem (com.xwray.groupie), which Maven does not serve here.
package com.xwray.groupie;

/** The parent of an ExpandableGroup, when it wants to know its group (to toggle it). */
public interface ExpandableItem {
    void setExpandableGroup(ExpandableGroup onToggleListener);
}
