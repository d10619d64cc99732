/*
 * Binds a constraint-layout row made of two texts and an icon, storing each in a final field when
 * constructed. getRoot returns the constraint layout, which contains the texts and the icon.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.BindingViewHolder;

public final class ConditionRowBinding implements BindingViewHolder {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView secondText;

    public ConditionRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView reserved,
            @NonNull TextView firstText,
            @NonNull ImageView iconView,
            @NonNull TextView secondText
    ) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.iconView = iconView;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Callers attach this layout, not the individual child views, to show the row.
        return rootLayout;
    }
}
