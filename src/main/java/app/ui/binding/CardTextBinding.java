/*
 * Keeps a card with three text views, title, subtitle and value, each stored in its same-named
 * field as passed; getRoot returns the card so it can be placed in a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardTextBinding implements ui.BindingViewHolder {

    // Root type
    public final MaterialCardView root;

    @Override
    public View getRoot() {
        return root;
    }

    public final TextView subtitle;
    public final TextView title;
    public final TextView value;

    public CardTextBinding(MaterialCardView root, TextView title, TextView subtitle, TextView value) {
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
        this.value = value;
    }
}
