/*
 * Wraps a single text view, stored by the constructor and returned by getRoot as the root of this
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import viewbinding.BindingViewHolder;

public final class SingleTextBinding implements BindingViewHolder {

    @NonNull
    public final TextView textView;

    public SingleTextBinding(
            @NonNull TextView textView
    ) {
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return textView;
    }
}
