package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.ui.shared.view.UnitsTextView;

public final class CardLottieUnitsBinding implements ui.BindingViewHolder {

    // Root type
    public final MaterialCardView root;

    @Override
    public View getRoot() {
        return root;
    }

    public final LottieAnimationView animationView;
    public final TextView title;
    public final UnitsTextView unitsText;

    /**
     * The imageView argument is not stored. title comes from textTitle, and unitsText comes from
     * the value argument.
     */
    public CardLottieUnitsBinding(MaterialCardView root, LottieAnimationView animationView, ImageView imageView, TextView textTitle, UnitsTextView value) {
        this.root = root;
        this.animationView = animationView;
        this.title = textTitle;
        this.unitsText = value;
    }
}
