/*
 * Keeps references to a bar's root view and its two buttons, set once in the constructor and never
 * reassigned. getRoot returns the view passed first, which is the one a caller adds to a
 * hierarchy.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import viewbinding.BindingViewHolder;

public final class ButtonBarBinding implements BindingViewHolder {

    @NonNull
    public final View rootView;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;

    public ButtonBarBinding(
            @NonNull View rootView,
            @NonNull View spacer,
            @NonNull ImageView leadingIcon,
            @NonNull ImageView trailingIcon,
            @NonNull ImageView finalIcon,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton
    ) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The root, not either button, is what belongs in the parent layout.
        return rootView;
    }
}
