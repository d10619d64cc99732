/*
 * Keeps the five views of one weather-details card together so code that fills the card reaches
 * them by field. Each field is set once by the constructor and never reassigned, and getRoot
 * returns the layout that holds them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of a small weather-details card (layout item_weather_details): tinted background, icon, label
 * and value.
 */
public final class BaseCardBinding implements ui.BindingViewHolder {
    public final ConstraintLayout root;
    public final ShapeableImageView background;
    public final ImageView icon;
    public final TextView label;
    public final TextView value;

    /**
     * Stores the views as passed, without any checks.
     */
    public BaseCardBinding(ConstraintLayout root, ShapeableImageView background, ImageView icon, TextView label, TextView value) {
        this.root = root;
        this.background = background;
        this.icon = icon;
        this.label = label;
        this.value = value;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
