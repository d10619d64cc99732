package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import viewbinding.BindingViewHolder;

/**
 * Binding of a view whose click hands on to its button (ClickHandler type 2).
 */
public final class ActionBinding implements BindingViewHolder {

    @NonNull
    public final View root;
    @NonNull
    public final Button button;

    public ActionBinding(@NonNull View root, @NonNull Button button) {
        this.root = root;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
