/*
 * Holds a ConstraintLayout row with an image, a title and a value text with units, each stored in
 * its same-named field exactly as passed; getRoot returns the layout so the row can be added to a
 * parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valletec.galretor.ui.shared.view.UnitsTextView;

public final class UnitsTextBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public final ImageView imageView;
    public final TextView titleText;
    public final UnitsTextView unitsText;

    public UnitsTextBinding(ConstraintLayout root, ImageView imageView, TextView titleText, UnitsTextView unitsText) {
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
        this.unitsText = unitsText;
    }
}
