package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.BindingViewHolder;

/**
 * Header row with a constraint layout root and one label, both set once at construction.
 */
public final class HeaderRowBinding implements BindingViewHolder {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView labelText;

    public HeaderRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View guideline,
            @NonNull TextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the layout, so callers get the whole row.
        return rootLayout;
    }
}
