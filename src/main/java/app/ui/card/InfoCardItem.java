/*
 * Card that binds one DetailCard.Info. createBinding looks up six views inside a MaterialCardView
 * root, and bind fills them with the info's colour, icon, optional scale, title, value and
 * subtitle, making links in the subtitle tappable.
 */
package app.ui.card;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.R;

import app.ui.binding.DetailCardBinding;
import carddata.DetailCard;
import linkify.LinkifyTransformation;
import ads.internal.q7_2;
import app.ui.items.BindingItem;
import androidx.core.content.ContextCompat;

public final class InfoCardItem extends BindingItem<DetailCardBinding> {
    public final DetailCard.Info item;

    @Override
    public int getLayout() {
        return R.layout.card_detail;
    }

    public InfoCardItem(DetailCard.Info item) {
        this.item = item;
    }

    @Override
    public DetailCardBinding createBinding(View view) {
        q7_2.h(view, "view");
        // i follows each lookup so the exception names the first view that is missing; lookups run
        // in a fixed order and stop at the first null.
        int i = R.id.body_text;
        TextView textView = (TextView) l6.a_2.g(view, R.id.body_text);
        if (textView != null) {
            i = R.id.card_icon;
            ImageView imageView = (ImageView) l6.a_2.g(view, R.id.card_icon);
            if (imageView != null) {
                // This lookup uses a raw resource ID; the layout must contain a TextView with it
                // or createBinding throws.
                i = 2131361913;
                TextView textView2 = (TextView) l6.a_2.g(view, 2131361913);
                if (textView2 != null) {
                    i = R.id.card_title;
                    TextView textView3 = (TextView) l6.a_2.g(view, R.id.card_title);
                    if (textView3 != null) {
                        i = R.id.divider_view;
                        View findChildViewById = l6.a_2.g(view, R.id.divider_view);
                        if (findChildViewById != null) {
                            i = R.id.guideline_horizontal;
                            Guideline guideline = (Guideline) l6.a_2.g(view, R.id.guideline_horizontal);
                            if (guideline != null) {
                                return new DetailCardBinding((MaterialCardView) view, textView, imageView, textView2, textView3, findChildViewById, guideline);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bind(DetailCardBinding viewBinding, int i) {
        q7_2.h(viewBinding, "viewBinding");
        q7_2.h(viewBinding, "viewBinding");
        // cardBackground is a colour resource resolved with the card's context, so it follows that
        // context's theme and configuration.
        viewBinding.dividerView.setBackgroundColor(ContextCompat.getColor(viewBinding.cardView.getContext(), this.item.cardBackground));
        viewBinding.iconView.setImageResource(this.item.iconRes);
        Float icon_scale = this.item.iconScale;
        // A null iconScale leaves the icon's scale untouched, so a reused view keeps whatever
        // scale an earlier item set.
        if (icon_scale != null) {
            viewBinding.iconView.setScaleX(icon_scale.floatValue());
            viewBinding.iconView.setScaleY(icon_scale.floatValue());
        }
        viewBinding.titleText.setText(this.item.titleText);
        viewBinding.valueText.setText(this.item.valueText);
        viewBinding.subtitleText.setText(this.item.subtitleText);
        // LinkMovementMethod makes link spans in the subtitle respond to taps; the transformation
        // is set alongside it on every bind.
        viewBinding.subtitleText.setTransformationMethod(LinkifyTransformation.INSTANCE);
        viewBinding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
