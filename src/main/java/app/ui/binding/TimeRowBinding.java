/*
 * Binds a constraint-layout row of an icon, a label and a FormattedTimeTextView, each held in a
 * final field set by the constructor. getRoot returns the constraint layout, which holds the three
 * child views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valletec.galretor.ui.screen.main.view.FormattedTimeTextView;

import viewbinding.BindingViewHolder;

public final class TimeRowBinding implements BindingViewHolder {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;
    /**
     * Typed as FormattedTimeTextView rather than TextView, so its own methods are reachable
     * without a cast.
     */
    @NonNull
    public final FormattedTimeTextView formattedTime;

    public TimeRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconView,
            @NonNull TextView labelText,
            @NonNull FormattedTimeTextView formattedTime
    ) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.labelText = labelText;
        this.formattedTime = formattedTime;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
