/*
 * Gives typed fields for a card's title, icon, value, subtitle and divider, all set once by the
 * constructor. Nothing here inflates or looks views up, so the caller must already hold each view
 * of the card. getRoot returns the card, which contains the other views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import viewbinding.BindingViewHolder;

public final class DetailCardBinding implements BindingViewHolder {

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView subtitleText;
    /**
     * A plain View, so any view type serving as the separator fits here.
     */
    @NonNull
    public final View dividerView;

    public DetailCardBinding(
            @NonNull MaterialCardView cardView,
            @NonNull TextView titleText,
            @NonNull ImageView iconView,
            @NonNull TextView valueText,
            @NonNull TextView subtitleText,
            @NonNull View dividerView,
            @NonNull Guideline contentGuide
    ) {
        this.cardView = cardView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return cardView;
    }
}
