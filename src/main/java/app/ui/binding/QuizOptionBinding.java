package app.ui.binding;

import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The quiz card's views (layout card_quiz) under the names QuizGuessClickListener reads: the
 * artwork a right guess reveals, the tinted mystery artwork it fades out and the confetti.
 * databinding.QuizOptionsBinding, which QuizOptionsItem makes, is this binding with all its views.
 */
public abstract class QuizOptionBinding {
    public final ImageView imageView;
    public final ImageView mysteryImageView;
    public final LottieAnimationView confettiAnimationView;

    protected QuizOptionBinding(ImageView imageView, ImageView mysteryImageView, LottieAnimationView confettiAnimationView) {
        this.imageView = imageView;
        this.mysteryImageView = mysteryImageView;
        this.confettiAnimationView = confettiAnimationView;
    }
}
