/*
 * Handles a tap on one quiz option. A correct guess reveals the Pokémon, marks the option green,
 * plays confetti, and sets the item's bound flag, which makes every later tap on any option of
 * that item do nothing. A wrong guess only marks the option red and leaves the quiz open for more
 * tries. The answer is reported to the quiz item by FadeOutEndListener once the mystery image has
 * faded out.
 */
package app.pokemon.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.valletec.galretor.R;

import kotlin.jvm.internal.Intrinsics;
import app.model.Pokemon;
import app.ui.binding.QuizOptionBinding;
import androidx.core.content.ContextCompat;

public final class QuizGuessClickListener implements View.OnClickListener {
    public final QuizOptionsItem owner;
    public final Pokemon quizPokemon;
    public final QuizOptionBinding binding;
    public final Context context;
    public final TextView textView;

    @Override
    public final void onClick(View view) {
        QuizOptionsItem item = this.owner;
        Pokemon quizPokemon = this.quizPokemon;
        QuizOptionBinding binding = this.binding;
        Context context = this.context;
        TextView textView = this.textView;
        Intrinsics.checkNotNullParameter(item, "this$0");
        Intrinsics.checkNotNullParameter(quizPokemon, "$quizPokemon");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(textView, "$textView");
        // Once bound is true no option reacts, so a second correct tap cannot replay the reveal or
        // report twice.
        if (!item.bound) {
            // Compared by equality, not reference.
            if (Intrinsics.areEqual(item.correctPokemon, quizPokemon)) {
                View imageView = binding.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                View mysteryImageView = binding.mysteryImageView;
                Intrinsics.checkNotNullExpressionValue(mysteryImageView, "mysteryImageView");
                // Uses the platform's short animation time for both fades, so they run together.
                long animationDuration = imageView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
                // Starting at alpha 0 before making the view visible avoids a frame where the
                // artwork shows fully opaque.
                imageView.setAlpha(0.0f);
                imageView.setVisibility(View.VISIBLE);
                // Clearing the listener stops an earlier listener on this view's animator from
                // firing at the end of this fade.
                imageView.animate().alpha(1.0f).setDuration(animationDuration).setListener(null);
                // Reporting the answer waits for this fade to end. See FadeOutEndListener.
                mysteryImageView.animate().alpha(0.0f).setDuration(animationDuration).setListener(new FadeOutEndListener(mysteryImageView, item));
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_check_circle);
                if (drawable != null) {
                    // mutate gives this drawable its own state, so the tint does not change other
                    // uses of the same icon resource.
                    drawable.mutate();
                }
                int color = ContextCompat.getColor(context, R.color.success_green);
                if (drawable != null) {
                    drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                }
                // The icon goes at the end edge of the text: right in left-to-right layouts, left
                // in right-to-left ones.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                binding.confettiAnimationView.setAnimation(R.raw.confetti);
                binding.confettiAnimationView.playAnimation();
                binding.confettiAnimationView.setVisibility(View.VISIBLE);
                // Set after all visual changes. Only the correct branch sets it.
                item.bound = true;
                return;
            }
            Drawable drawable2 = ContextCompat.getDrawable(context, R.drawable.ic_cancel);
            if (drawable2 != null) {
                drawable2.mutate();
            }
            int color2 = ContextCompat.getColor(context, R.color.error_red);
            if (drawable2 != null) {
                drawable2.setColorFilter(new PorterDuffColorFilter(color2, PorterDuff.Mode.SRC_IN));
            }
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable2, null);
        }
    }

    public QuizGuessClickListener(QuizOptionsItem owner, Pokemon quizPokemon, QuizOptionBinding binding, Context context, TextView textView) {
        this.owner = owner;
        this.quizPokemon = quizPokemon;
        this.binding = binding;
        this.context = context;
        this.textView = textView;
    }
}
