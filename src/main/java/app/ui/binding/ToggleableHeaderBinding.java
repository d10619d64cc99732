/*
 * Binds a constraint-layout header that comes in two shapes, chosen by constructor: three texts
 * and an icon, or two host views, an icon and a guideline. Both constructors fill the same fields,
 * typing the variable slots as Object, and record which shape was built; getRoot and getRootLayout
 * return the same layout in each mode.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import viewbinding.BindingViewHolder;

public final class ToggleableHeaderBinding implements BindingViewHolder {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Object topView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final Object middleView;
    @NonNull
    public final Object bottomView;

    /** Which constructor built this binding: 0 for the text variant, 1 for the view variant. */
    public final int mode;

    public ToggleableHeaderBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull TextView secondaryText,
            @NonNull ImageView icon,
            @NonNull TextView tertiaryText
    ) {
        mode = 0;
        this.rootLayout = rootLayout;
        // In this variant the three Object fields hold TextViews, so a reader must check mode
        // before casting them to TextView.
        topView = titleText;
        middleView = secondaryText;
        iconView = icon;
        bottomView = tertiaryText;
    }

    public ToggleableHeaderBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View anchorHost,
            @NonNull ImageView icon,
            @NonNull View mapHost,
            @NonNull Guideline anchorGuide
    ) {
        mode = 1;
        this.rootLayout = rootLayout;
        // Here topView and middleView hold plain Views and bottomView a Guideline, so casting them
        // to TextView would throw.
        topView = anchorHost;
        iconView = icon;
        middleView = mapHost;
        bottomView = anchorGuide;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        switch (mode) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (mode) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }
}
