package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.BindingViewHolder;

/**
 * Pairs a constraint layout root with a single label. Both references are final and set once.
 */
public final class ConstraintTextBinding2 implements BindingViewHolder {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView labelText;

    public ConstraintTextBinding2(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The layout, not the label, is reported as root.
        return rootLayout;
    }
}
