package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A settings row with its switch; a tap on the row toggles the switch (ActionClickListener).
 */
public final class PreferenceRowBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public final SwitchCompat switchView;

    public PreferenceRowBinding(ConstraintLayout root, SwitchCompat switchView) {
        this.root = root;
        this.switchView = switchView;
    }
}
