/*
 * Binds a row with a text and two images, either through the constructor or by bind, which looks
 * the children up by id under the given root and stops at the first one that is absent. getRoot
 * returns the ConstraintLayout.
 */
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
     * Keeps titleText as textView and the first image as imageView; imageView2 is not stored.
     */
    public ConstraintTextImageBinding(ConstraintLayout root, TextView titleText, ImageView imageView, ImageView imageView2) {
        this.root = root;
        this.textView = titleText;
        this.imageView = imageView;
    }

    /**
     * Looks up the alert row's views (layout item_weather_alert): the text, the image that is
     * tapped and the icon. Throws naming the first missing view.
     */
    public static ConstraintTextImageBinding bind(View rootView) {
        // The index order here matches the casts at the return: 0 text, 1 tapped image, 2 icon.
        int[] ids = {com.valletec.galretor.R.id.title_text_view, com.valletec.galretor.R.id.image_view, com.valletec.galretor.R.id.icon_image_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the id into its package, type and entry name, so the
                // message shows which child is absent rather than a bare number.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The icon at index 2 is looked up and checked, but as the imageView2 argument it is not
        // kept by the constructor.
        return new ConstraintTextImageBinding((ConstraintLayout) rootView, (TextView) views[0], (ImageView) views[1], (ImageView) views[2]);
    }
}
