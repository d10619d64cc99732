// Stand-in: Groupie's GroupDataObserver (com.xwray.groupie), which Maven does not serve here.
package com.xwray.groupie;

/** Told when a group's items change. Positions are relative to the group that reports them. */
public interface GroupDataObserver {
    /** The group's items changed in number or order. */
    void onChanged(Group group);

    /** One item of the group changed in place. */
    void onItemChanged(Group group, int position, Object payload);
}
