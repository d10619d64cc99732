/*
 * Wraps a single FrameLayout with no child views; getRoot returns that layout as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameBinding implements ui.BindingViewHolder {

    // Root type
    public final FrameLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public FrameBinding(FrameLayout root) {
        this.root = root;
    }
}
