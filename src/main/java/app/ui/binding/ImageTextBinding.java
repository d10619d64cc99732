/*
 * Holds a ConstraintLayout row with two images and a title; the constructor takes imageView before
 * icon and stores each in its same-named field, with textInfoTitle becoming titleText. getRoot
 * returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public final ImageView icon;
    public final ImageView imageView;
    public final TextView titleText;

    public ImageTextBinding(ConstraintLayout root, ImageView imageView, ImageView icon, TextView textInfoTitle) {
        this.root = root;
        this.icon = icon;
        this.imageView = imageView;
        this.titleText = textInfoTitle;
    }
}
