/*
 * Wraps a frame layout, stored by the constructor and returned by getRoot as this binding's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import viewbinding.BindingViewHolder;

public final class FrameBinding2 implements BindingViewHolder {

    @NonNull
    public final FrameLayout frameLayout;

    public FrameBinding2(
            @NonNull FrameLayout frameLayout,
            @NonNull FrameLayout decorationFrame
    ) {
        this.frameLayout = frameLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return frameLayout;
    }
}
