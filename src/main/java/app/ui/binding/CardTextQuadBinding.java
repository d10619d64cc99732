/*
 * Holds a card with four text views; the constructor keeps title, subtitle and value in the fields
 * ending in Text and does not store supportingText, so three of the four are reachable. getRoot
 * returns the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardTextQuadBinding implements ui.BindingViewHolder {

    // Root type
    public final MaterialCardView root;

    @Override
    public View getRoot() {
        return root;
    }

    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    public CardTextQuadBinding(MaterialCardView root, TextView supportingText, TextView title, TextView subtitle, TextView value) {
        this.root = root;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.valueText = value;
    }
}
