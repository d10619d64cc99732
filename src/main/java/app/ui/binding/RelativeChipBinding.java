/*
 * Pairs a RelativeLayout root with the chip group inside it, both stored as passed; getRoot
 * returns the layout and chipGroup gives the chips.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.chip.ChipGroup;

public final class RelativeChipBinding implements ui.BindingViewHolder {

    // Root type
    public final RelativeLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public final ChipGroup chipGroup;

    public RelativeChipBinding(RelativeLayout root, ChipGroup chipGroup) {
        this.root = root;
        this.chipGroup = chipGroup;
    }
}
