/*
 * Applies a Boolean expanded flag to an ExpandableGroup, toggling the group only when its current
 * state differs from the flag.
 */
package app.pokemon.views;

import com.xwray.groupie.ExpandableGroup;
import dh.n_2;
import mh.l_2;
import app.util2.i_2;

public final class ExpandedChangeCallback extends i_2 implements l_2 {
    public final ExpandableGroup $sections;

    public ExpandedChangeCallback(ExpandableGroup sections) {
        super(1);
        this.$sections = sections;
    }

    @Override
    public final Object o(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ExpandableGroup sections = this.$sections;
        // onToggleExpanded flips the state, so an unguarded call would invert a group already in
        // the wanted state.
        if (sections.isExpanded() != booleanValue) {
            sections.onToggleExpanded();
        }
        return n_2.a;
    }
}
