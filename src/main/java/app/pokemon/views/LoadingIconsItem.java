/*
 * Builds a row with a randomly tinted background and five icons drawn from the default sets in
 * DefaultPokemonIds. All the randomness happens in createViewHolder, once per new holder, so a
 * recycled holder keeps the colour and icons it was first given. createBinding resolves the
 * animation view and the five icons, and fails with the ID of the first one missing.
 */
package app.pokemon.views;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.collections.CollectionsKt;
import bindings.Binding;
import checks.NullChecks;
import kotlin.random.Random;
import androidx.core.content.ContextCompat;
import databinding.LoadingIconsBinding;
import app.pokemon.DefaultPokemonIds;
import app.ui.items.BindingItem;
import lookup.ViewLookup;
import sections.GroupItem;
import viewholders.BindingViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class LoadingIconsItem extends BindingItem<LoadingIconsBinding> {
    @NotNull
    public GroupItem createItemHolder(@NotNull View view) {
        return createViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return 2131558501;
    }

    @NotNull
    public BindingViewHolder<LoadingIconsBinding> createViewHolder(@NotNull View itemView) {
        NullChecks.checkParam(itemView, "itemView");
        Binding itemBinding = createBinding(itemView);
        BindingViewHolder bindingViewHolder = new BindingViewHolder<>(itemBinding);
        final var binding = (LoadingIconsBinding) bindingViewHolder.binding;
        // One colour resource is picked at random from colorResIds and resolved against the root's
        // context. An empty list would make random() throw.
        var resolvedColor = ContextCompat.getColor(binding.root.getContext(),
                ((Number) CollectionsKt.random(DefaultPokemonIds.colorResIds, Random.Default)).intValue());
        binding.root.setBackgroundColor(resolvedColor);
        // shuffled returns a new list in random order, so the shared icon list keeps its own
        // order.
        List drawableIds = CollectionsKt.shuffled(DefaultPokemonIds.iconResIds);
        ImageView[] imageViews = new ImageView[5];
        int idx = 0;
        imageViews[0] = binding.icon1;
        imageViews[1] = binding.icon2;
        imageViews[2] = binding.icon3;
        imageViews[3] = binding.icon4;
        imageViews[4] = binding.icon5;
        // Icons cycle through the shuffled drawables
        for (Object imageView : kotlin.collections.ArraysKt.asIterable(imageViews)) {
            int next = idx + 1;
            // Guards against the counter overflowing into negative values; with five views it is
            // never reached.
            if (idx < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int drawableId = ((Number) drawableIds.get(idx % drawableIds.size())).intValue();
            ((ImageView) imageView).setImageResource(drawableId);
            idx = next;
        }
        return bindingViewHolder;
    }

    @NotNull
    @Override
    public Binding createBinding(@NotNull View view) {
        NullChecks.checkParam(view, "view");
        int id = 2131361900;
        LottieAnimationView animationView = (LottieAnimationView) ViewLookup.findChildViewById(view, id);
        if (animationView != null) {
            id = 2131362162;
            ImageView icon1 = (ImageView) ViewLookup.findChildViewById(view, id);
            if (icon1 != null) {
                id = 2131362163;
                ImageView icon2 = (ImageView) ViewLookup.findChildViewById(view, id);
                if (icon2 != null) {
                    id = 2131362164;
                    ImageView icon3 = (ImageView) ViewLookup.findChildViewById(view, id);
                    if (icon3 != null) {
                        id = 2131362165;
                        ImageView icon4 = (ImageView) ViewLookup.findChildViewById(view, id);
                        if (icon4 != null) {
                            id = 2131362166;
                            ImageView icon5 = (ImageView) ViewLookup.findChildViewById(view, id);
                            if (icon5 != null) {
                                // The root view must be the ConstraintLayout itself, or this cast
                                // throws.
                                ConstraintLayout layout = (ConstraintLayout) view;
                                return
                                new LoadingIconsBinding(layout, animationView, icon1, icon2, icon3, icon4, icon5);
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
