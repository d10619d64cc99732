/*
 * Binds an image and a title under one of two roots: a plain View (kind 0) or a MaterialCardView
 * (kind 1). getRoot casts the stored root according to kind and returns the same object either
 * way.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class ViewImageTextBinding implements ui.BindingViewHolder {

    // Root type
    public final Object view;

    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return (View) view;
            default:
                return (MaterialCardView) view;
        }
    }

    /**
     * Set only by the constructors: 0 for the View overload, 1 for the MaterialCardView overload.
     */
    public final int kind;
    public final ImageView imageView;
    public final TextView title;

    /**
     * Overloads resolve on the static type: a MaterialCardView passed through a variable declared
     * as View reaches this constructor, and kind is 0.
     */
    public ViewImageTextBinding(View view, ImageView imageView, TextView title) {
        kind = 0;
        this.view = view;
        this.imageView = imageView;
        this.title = title;
    }

    public ViewImageTextBinding(MaterialCardView view, ImageView imageView, TextView title) {
        kind = 1;
        this.view = view;
        this.imageView = imageView;
        this.title = title;
    }
}
