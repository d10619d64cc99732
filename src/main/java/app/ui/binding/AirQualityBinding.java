package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the air-quality detail card (layout item_air_quality); the Lottie view is optional and may
 * be null. The root card is also the card slot.
 */
public final class AirQualityBinding implements ui.BindingViewHolder {
    public final MaterialCardView root;
    public final LottieAnimationView lottie;
    public final MaterialCardView card;
    public final TextView level;
    public final TextView time;
    public final TextView aqi;

    public AirQualityBinding(MaterialCardView root, LottieAnimationView lottie, MaterialCardView card, TextView level, TextView time, TextView aqi) {
        this.root = root;
        this.lottie = lottie;
        this.card = card;
        this.level = level;
        this.time = time;
        this.aqi = aqi;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
