package app.pokemon.views;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import checks.NullChecks;
import targets.ResourceTarget;
import transitions.ResourceTransition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Image-loading target that shows a drawable at the start edge of a TextView: left in LTR, right
 * in RTL.
 */
public final class CompoundDrawableTarget extends ResourceTarget {

    @NotNull
    public final TextView textView;

    public CompoundDrawableTarget(@NotNull TextView textView) {
        super();
        this.textView = textView;
    }

    @Override
    public void clearResource(@Nullable Drawable drawable) {
        // This sets all four compound drawables, so any top, end or bottom drawable is removed. A
        // null drawable clears the start slot.
        this.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void showResource(@NotNull Object resource, @Nullable ResourceTransition transition) {
        Drawable drawable = (Drawable) resource;
        NullChecks.checkParam(drawable, "resource");
        this.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }
}
