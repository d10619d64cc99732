// Stand-in: Groupie's Group (com.xwray.groupie), which Maven does not serve here.
package com.xwray.groupie;

/** A run of list items: one item, or a nesting of groups that flattens to items. */
public interface Group {
    int getItemCount();

    Item getItem(int position);

    /** Position of the item inside this group, or -1. */
    int getPosition(Item item);

    void registerGroupDataObserver(GroupDataObserver observer);

    void unregisterGroupDataObserver(GroupDataObserver observer);
}
