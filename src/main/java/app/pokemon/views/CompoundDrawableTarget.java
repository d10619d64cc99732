/*
 * Shows each image from a Glide load as the start-side compound drawable of the wrapped TextView,
 * with the top, end and bottom slots left empty.
 */
package app.pokemon.views;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import checks.NullChecks;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompoundDrawableTarget extends CustomTarget {

    @NotNull
    public final TextView textView;

    public CompoundDrawableTarget(@NotNull TextView textView) {
        super();
        this.textView = textView;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        // A null drawable here removes the start drawable, because the other three slots are
        // already passed as null.
        this.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void onResourceReady(@NotNull Object resource, @Nullable Transition transition) {
        Drawable drawable = (Drawable) resource;
        NullChecks.checkParam(drawable, "resource");
        this.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }
}
