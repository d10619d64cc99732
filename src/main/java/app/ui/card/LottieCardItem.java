/*
 * Card that binds one DetailCard.Animated. createBinding finds five views under a MaterialCardView
 * root, and bind sets the animation and its background colour and the three texts, making links in
 * the value text tappable.
 */
package app.ui.card;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.R;

import app.ui.binding.LottieCardBinding;
import carddata.DetailCard;
import linkify.LinkifyTransformation;
import ads.internal.q7_2;
import app.ui.items.BindingItem;
import androidx.core.content.ContextCompat;

public final class LottieCardItem extends BindingItem<LottieCardBinding> {
    public final DetailCard.Animated item;

    @Override
    public int getLayout() {
        return R.layout.card_lottie;
    }

    public LottieCardItem(DetailCard.Animated item) {
        this.item = item;
    }

    @Override
    public LottieCardBinding createBinding(View view) {
        q7_2.h(view, "view");
        // i records the ID of each lookup in turn, so a failure reports the first missing view.
        int i = R.id.body_text;
        TextView textView = (TextView) l6.a_2.g(view, R.id.body_text);
        if (textView != null) {
            i = R.id.card_animation;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) l6.a_2.g(view, R.id.card_animation);
            if (lottieAnimationView != null) {
                i = R.id.card_subtitle;
                TextView textView2 = (TextView) l6.a_2.g(view, R.id.card_subtitle);
                if (textView2 != null) {
                    // Raw resource ID; the layout must hold a TextView with it.
                    i = 2131361913;
                    TextView textView3 = (TextView) l6.a_2.g(view, 2131361913);
                    if (textView3 != null) {
                        i = R.id.guideline_horizontal;
                        Guideline guideline = (Guideline) l6.a_2.g(view, R.id.guideline_horizontal);
                        if (guideline != null) {
                            return new LottieCardBinding((MaterialCardView) view, textView, lottieAnimationView, textView2, textView3, guideline);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bind(LottieCardBinding viewBinding, int i) {
        q7_2.h(viewBinding, "viewBinding");
        q7_2.h(viewBinding, "viewBinding");
        // animationBackground is a colour resource resolved with the card's context and painted
        // behind the animation.
        viewBinding.animationView.setBackgroundColor(ContextCompat.getColor(viewBinding.cardView.getContext(), this.item.animationBackground));
        // The animation source is set on every bind, replacing whatever a reused view was showing.
        viewBinding.animationView.setAnimation(this.item.lottieAnimation);
        viewBinding.titleText.setText(this.item.titleText);
        viewBinding.subtitleText.setText(this.item.subtitleText);
        viewBinding.valueText.setText(this.item.valueText);
        // Here the value text, not the subtitle as in InfoCardItem, gets the link transformation
        // and click handling.
        viewBinding.valueText.setTransformationMethod(LinkifyTransformation.INSTANCE);
        viewBinding.valueText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
