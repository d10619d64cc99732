package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the fable-fire picture card of the full daily forecast (layout item_fable_fire_wallpaper): the card
 * (root and the card whose colour follows the picture), its container, caption, picture and
 * progress indicator.
 */
public final class ForecastCardBinding implements ui.BindingViewHolder {
    public final MaterialCardView root;
    public final MaterialCardView cardView;
    public final ConstraintLayout container;
    public final TextView textView;
    public final ImageView image;
    public final ProgressBar progress;

    public ForecastCardBinding(MaterialCardView root, MaterialCardView cardView, ConstraintLayout container, TextView textView, ImageView image, ProgressBar progress) {
        this.root = root;
        this.cardView = cardView;
        this.container = container;
        this.textView = textView;
        this.image = image;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
