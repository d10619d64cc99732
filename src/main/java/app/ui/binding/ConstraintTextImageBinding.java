package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextImageBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public final ImageView imageView;
    public final TextView textView;

    /**
     * Only the first ImageView argument is stored, and imageView2 is dropped. The titleText
     * argument is exposed as textView.
     */
    public ConstraintTextImageBinding(ConstraintLayout root, TextView titleText, ImageView imageView, ImageView imageView2) {
        this.root = root;
        this.textView = titleText;
        this.imageView = imageView;
    }
}
