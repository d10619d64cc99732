/*
 * Keeps a card root and its title text; the constructor also receives a Lottie animation view but
 * stores nothing from it, so only root and title are exposed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

public final class CardLottieBinding implements ui.BindingViewHolder {

    // Root type
    public final MaterialCardView root;

    @Override
    public View getRoot() {
        return root;
    }

    public final TextView title;

    public CardLottieBinding(MaterialCardView root, TextView title, LottieAnimationView animationView) {
        this.root = root;
        this.title = title;
    }
}
