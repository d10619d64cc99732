/*
 * Wraps one view that serves as both its single field and the root, with bind as a factory that
 * does no lookup or check.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import viewbinding.BindingViewHolder;

public final class RootViewBinding implements BindingViewHolder {

    @NonNull
    public final View rootView;

    public RootViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    /** Wraps the inflated layout's root view itself. */
    @NonNull
    public static RootViewBinding bind(@NonNull View view) {
        return new RootViewBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
