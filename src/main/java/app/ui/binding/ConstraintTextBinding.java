/*
 * Holds a ConstraintLayout row of location and time texts. Of the six child arguments only two are
 * kept: titleText gets the subtitleText argument and subtitleText gets textUpdated, while the
 * image views and the other texts are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public final TextView subtitleText;
    public final TextView titleText;

    public ConstraintTextBinding(ConstraintLayout root, ImageView imageViewLocation, TextView textLocationName, TextView subtitleText, ImageView imageViewIsNow, TextView textIsNow, TextView textUpdated) {
        this.root = root;
        this.titleText = subtitleText;
        this.subtitleText = textUpdated;
    }
}
