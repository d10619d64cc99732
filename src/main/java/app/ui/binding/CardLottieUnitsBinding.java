/*
 * Binds a card that shows an animation, a title and a value with units. The views come either from
 * the constructor or from bind, which looks each child up by id under the card. getRoot returns
 * the card itself.
 */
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
     * The ImageView argument is not stored; textTitle fills title and value fills unitsText.
     */
    public CardLottieUnitsBinding(MaterialCardView root, LottieAnimationView animationView, ImageView imageView, TextView textTitle, UnitsTextView value) {
        this.root = root;
        this.animationView = animationView;
        this.title = textTitle;
        this.unitsText = value;
    }

    /** Looks up the views of the windmill card (layout card_windmill); the first one missing is named. */
    public static CardLottieUnitsBinding bind(View view) {
        // The order of ids fixes the indexes read at the return: 0 animation, 1 image, 2 title, 3
        // value.
        int[] ids = {com.valletec.galretor.R.id.animation_view, com.valletec.galretor.R.id.image, com.valletec.galretor.R.id.title, com.valletec.galretor.R.id.value};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches the card's descendants for the id; a null result means the layout has no
            // such child.
            views[i] = androidx.viewbinding.ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root cast needs the passed view to be a MaterialCardView; any other type throws
        // ClassCastException here, after all four children were found.
        return new CardLottieUnitsBinding((MaterialCardView) view, (LottieAnimationView) views[0], (ImageView) views[1], (TextView) views[2], (UnitsTextView) views[3]);
    }
}
