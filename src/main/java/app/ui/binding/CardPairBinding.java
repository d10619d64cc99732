/*
 * Holds a card that contains a second card plus title, subtitle and value texts, all passed in by
 * the caller; getRoot yields the outer card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.card.MaterialCardView;

public final class CardPairBinding implements ui.BindingViewHolder {

    // Root type
    public final MaterialCardView root;

    @Override
    public View getRoot() {
        return root;
    }

    public final MaterialCardView secondCard;
    public final TextView subtitle;
    public final TextView title;
    public final TextView value;

    /**
     * The materialCardView argument becomes secondCard; the barrier and image arguments are
     * accepted but not kept.
     */
    public CardPairBinding(MaterialCardView root, MaterialCardView materialCardView, Barrier infoBarrier, ImageView imageView, TextView title, TextView subtitle, TextView value) {
        this.root = root;
        this.secondCard = materialCardView;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }
}
