/*
 * Wraps a plain item view with a title and an icon; the constructor stores itemView as root, keeps
 * titleText and iconImage, and does not store the description text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewTextImageBinding implements ui.BindingViewHolder {

    // Root type
    public final View root;

    @Override
    public View getRoot() {
        return root;
    }

    public final ImageView iconImage;
    public final TextView titleText;

    public ViewTextImageBinding(View itemView, TextView titleText, TextView description, ImageView iconImage) {
        this.root = itemView;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }
}
