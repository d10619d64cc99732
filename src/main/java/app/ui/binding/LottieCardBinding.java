/*
 * Holds a card with a title, a Lottie animation view, a value and a subtitle, all set by the
 * constructor from views the caller already has. getRoot returns the card, which holds the rest.
 * This binding only holds the animation view; it neither loads nor plays it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import viewbinding.BindingViewHolder;

public final class LottieCardBinding implements BindingViewHolder {

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView subtitleText;

    public LottieCardBinding(
            @NonNull MaterialCardView cardView,
            @NonNull TextView titleText,
            @NonNull LottieAnimationView animationView,
            @NonNull TextView valueText,
            @NonNull TextView subtitleText,
            @NonNull Guideline contentGuide
    ) {
        this.cardView = cardView;
        this.titleText = titleText;
        this.animationView = animationView;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Attach the card to show the whole layout.
        return cardView;
    }
}
