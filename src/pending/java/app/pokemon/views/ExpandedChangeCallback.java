package app.pokemon.views;

import af.c_2;
import dh.n_2;
import mh.l_2;
import app.util2.i_2;

public final class ExpandedChangeCallback extends i_2 implements l_2 {
    public final c_2 $sections;

    public ExpandedChangeCallback(c_2 sections) {
        super(1);
        this.$sections = sections;
    }

    /**
     * Acts only when the new flag differs from sections.q, so a repeated value leaves the adapter
     * alone.
     */
    @Override
    public final Object o(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        c_2 sections = this.$sections;
        if (sections.q != booleanValue) {
            sections.q();
        }
        return n_2.a;
    }
}
