/*
 * Binds a constraint-layout row of a units text, an icon and a value text, each set once by the
 * constructor. getRoot returns the layout that contains them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valletec.galretor.ui.shared.view.UnitsTextView;

import viewbinding.BindingViewHolder;

public final class UnitsRowBinding implements BindingViewHolder {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Typed as UnitsTextView, so callers use its own methods without casting.
     */
    @NonNull
    public final UnitsTextView unitsText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView valueText;

    public UnitsRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull UnitsTextView unitsText,
            @NonNull ImageView iconView,
            @NonNull TextView valueText
    ) {
        this.rootLayout = rootLayout;
        this.unitsText = unitsText;
        this.iconView = iconView;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Attach this layout to show the whole row.
        return rootLayout;
    }
}
