/*
 * Shows one Ability as a Material card in a list: bind writes the formatted id, the short effect
 * and the full effect into the card's text views, and createBinding finds those views in the
 * inflated card layout. The adapter identifies items by their ability: getItemId returns its id,
 * and equals and hashCode both defer to the Ability, so two items holding equal abilities count as
 * the same item.
 */
package ui.ability;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import app.clicks.ExtendedClickDispatcher;
import app.clicks.ViewClickHandler;
import app.model.Ability;
import app.paging2.ViewUtils;
import app.ui.binding.CardTextQuadBinding;
import kotlin.jvm.internal.Ref.BooleanRef;
import common.CoroutineUtils;
import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.R;
import app.ui.items.BindingItem;
import binding.BindingViewHolder;
import util.AppUtils;

public final class AbilityCardItem extends BindingItem<CardTextQuadBinding> {
    public static final int DEFAULT_PAYLOAD = 0;
    public final Ability ability;

    public AbilityCardItem(Ability ability) {
        Intrinsics.checkNotNullParameter(ability, "ability");
        this.ability = ability;
    }

    /**
     * The int ability id widens to long, so items whose abilities share an id also share a stable
     * id.
     */
    @Override public long getItemId() {
        return ability.id;
    }

    @Override public boolean equals(Object other) {
        if (!(other instanceof AbilityCardItem)) return false;
        return Intrinsics.areEqual(ability, ((AbilityCardItem) other).ability);
    }

    @Override public int hashCode() {
        return ability.hashCode();
    }

    @Override public int getLayoutId() {
        return R.layout.card_text_quad;
    }

    @Override public void bind(BindingViewHolder viewHolder, int position) {
        CardTextQuadBinding viewBinding = (CardTextQuadBinding) viewHolder;
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

        Context context = viewBinding.root.getContext();

        viewBinding.subtitleText.setText(CoroutineUtils.formatId(ability.id));
        viewBinding.valueText.setText(ability.shortEffect);
        viewBinding.titleText.setText(ability.effect);

        // the full text is only shown when it differs from the short one
        viewBinding.titleText.setVisibility(ViewUtils.toVisibility(!Intrinsics.areEqual(ability.shortEffect, ability.effect)));

        // The full effect starts capped at four lines. The expanded flag starts true and is
        // handed, together with the binding, to ViewClickHandler, which receives every tap on the
        // title text.
        viewBinding.titleText.setMaxLines(4);
        final BooleanRef expanded = new BooleanRef();
        expanded.element = true;
        viewBinding.titleText.setOnClickListener(new ViewClickHandler(expanded, viewBinding));

        // Taps anywhere else on the card go to ExtendedClickDispatcher, along with this item and
        // the card's context.
        viewBinding.root.setOnClickListener(new ExtendedClickDispatcher(this, context));
    }

    @Override public BindingViewHolder createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Looks up the four child views in a fixed order and keeps the id being tried in i. The
        // first view not found ends the chain, and i then names it in the NullPointerException
        // message; for example, if title_text is absent, the message ends with that id's resource
        // name.
        int i = R.id.subtitle_text;
        TextView subtitle_text = ((TextView) AppUtils.findChildViewById(view, i));
        if (subtitle_text != null) {
            i = R.id.title_text;
            TextView title_text = ((TextView) AppUtils.findChildViewById(view, i));
            if (title_text != null) {
                i = R.id.id_text;
                TextView value_text = ((TextView) AppUtils.findChildViewById(view, i));
                if (value_text != null) {
                    i = R.id.action_text;
                    TextView action_text = ((TextView) AppUtils.findChildViewById(view, i));
                    if (action_text != null)
                        return new CardTextQuadBinding(((MaterialCardView) view), subtitle_text, title_text, value_text, action_text);
                }
            }
        }
        String resourceName = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(resourceName);
    }
}
