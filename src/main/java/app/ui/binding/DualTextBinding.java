/*
 * Pairs two text views in final fields set by the constructor. getRoot returns the first text, so
 * that view is treated as this binding's root; secondText is reached through its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import viewbinding.BindingViewHolder;

public final class DualTextBinding implements BindingViewHolder {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public DualTextBinding(
            @NonNull TextView firstText,
            @NonNull TextView secondText
    ) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return firstText;
    }
}
