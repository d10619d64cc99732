package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import viewbinding.BindingViewHolder;

/**
 * Wraps a single view of any type and returns it as root.
 */
public final class RootViewBinding implements BindingViewHolder {

    @NonNull
    public final View rootView;

    public RootViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
