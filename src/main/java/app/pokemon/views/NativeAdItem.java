/*
 * Shows one native ad in a row, tinted with colours taken from an optional Pokemon's types.
 * createViewHolder builds the binding and keeps its NativeAdView. bind registers the headline and
 * media views and attaches the ad once, and release destroys both the ad and that view. The
 * adLoaded flag is shared state: after the first full bind, later binds return at once and leave
 * the view as it was.
 */
package app.pokemon.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.gms.ads.nativead.NativeAd;
import bindings.Binding;
import checks.NullChecks;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import databinding.NativeAdBinding;
import app.ui.items.BindingItem;
import lookup.ViewLookup;
import com.google.android.gms.ads.MediaContent;
import app.model.Pokemon;
import sections.GroupItem;
import app.model.type.PokemonType;
import app.ui.ViewUtilsKt;
import viewholders.BindingViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class NativeAdItem extends BindingItem<NativeAdBinding> {
    /**
     * Set at the end of bind; once it is true, bind does nothing.
     */
    public boolean adLoaded;

    /**
     * Captured in createViewHolder so that release can destroy it, and cleared again by release.
     */
    @Nullable
    public NativeAdView nativeAdView;

    public final NativeAd nativeAd;

    @Nullable
    public final Pokemon pokemon;

    public NativeAdItem(NativeAd nativeAd, Pokemon pokemon) {
        super();
        this.nativeAd = nativeAd;
        this.pokemon = pokemon;
    }

    @Override
    public void bind(@NotNull Binding viewBinding, int position) {
        var binding = (NativeAdBinding) viewBinding;
        NullChecks.checkParam(binding, "viewBinding");
        if (this.adLoaded) {
            return;
        }
        Context context = binding.root.getContext();
        var pokemon = this.pokemon;
        Integer colorRes = null;
        List<PokemonType> types;
        PokemonType firstType;
        Integer typeColor;
        // The first type decides the attribution colour. A null Pokemon, a null type list or an
        // empty list all leave typeColor null and skip the tint.
        if (pokemon != null && (types = pokemon.types) != null && (firstType = CollectionsKt.firstOrNull(types)) != null) {
            typeColor = PokemonType.Companion.getColorRes(firstType);
        } else {
            typeColor = null;
        }

        if (typeColor != null) {
            int color = ContextCompat.getColor(context, typeColor);
            TextView textColorView = binding.nativeAdAttributionTextView;
            NullChecks.checkValue(textColorView, "nativeAdAttributionTextView");
            // The attribution text gets a gradient and the background gets a flat fill of the same
            // colour.
            ViewUtilsKt.setGradientColor(textColorView, color);
            binding.background.setBackgroundColor(color);
        }
        MediaContent media = this.nativeAd.getMediaContent();
        if (media != null) {
            binding.mediaView.setMediaContent(media);
        }
        // The media and headline views are registered with the NativeAdView so the ads SDK knows
        // which child shows which asset.
        binding.nativeAdView.setMediaView(binding.mediaView);

        binding.headlineView.setText(this.nativeAd.getHeadline());
        binding.nativeAdView.setHeadlineView(binding.headlineView);

        // A second type overrides only the background. For types [A, B], the attribution keeps A's
        // colour and the background ends up as B's. With one type, getOrNull(1) is null and A's
        // background stays.
        var secondPokemon = this.pokemon;
        if (secondPokemon != null) {
            List<PokemonType> types2 = secondPokemon.types;
            if (types2 != null) {
                PokemonType type2 = CollectionsKt.getOrNull(types2, 1);
                if (type2 != null) {
                    colorRes = PokemonType.Companion.getColorRes(type2);
                }
            }
        }
        if (colorRes != null) {
            int color2 = ContextCompat.getColor(context, colorRes);
            binding.background.setBackgroundColor(color2);
        }
        // setNativeAd comes after the asset views are registered, so the complete layout is in
        // place when the ad is attached.
        binding.nativeAdView.setNativeAd(this.nativeAd);
        binding.nativeAdView.setOnClickListener(new ActionClickListener(binding));
        // Setting the flag last means a bind that throws part way through leaves it false, so a
        // later bind tries again.
        this.adLoaded = true;
    }

    @NotNull
    public GroupItem createItemHolder(@NotNull View view) {
        return createViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return 2131558503;
    }

    @Override
    public void release() {
        this.nativeAd.destroy();
        NativeAdView nativeAdView = this.nativeAdView;
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }

        this.nativeAdView = null;
    }

    @NotNull
    public BindingViewHolder<NativeAdBinding> createViewHolder(@NotNull View itemView) {
        NullChecks.checkParam(itemView, "itemView");
        Binding itemBinding = createBinding(itemView);
        BindingViewHolder bindingViewHolder = new BindingViewHolder<>(itemBinding);
        nativeAdView = ((NativeAdBinding) bindingViewHolder.binding).nativeAdView;
        return bindingViewHolder;
    }

    @NotNull
    @Override
    public Binding createBinding(@NotNull View view) {
        NullChecks.checkParam(view, "view");
        int id = 2131362317;
        TextView nativeAdAttributionTextView = (TextView) ViewLookup.findChildViewById(view, id);
        if (nativeAdAttributionTextView != null) {
            id = 2131362320;
            View background = ViewLookup.findChildViewById(view, id);
            if (background != null) {
                id = 2131362321;
                TextView nativeAdHeadlineTextView = (TextView) ViewLookup.findChildViewById(view, id);
                if (nativeAdHeadlineTextView != null) {
                    id = 2131362322;
                    View nativeAdExtraView = ViewLookup.findChildViewById(view, id);
                    if (nativeAdExtraView != null) {
                        id = 2131362323;
                        MediaView mediaView = (MediaView) ViewLookup.findChildViewById(view, id);
                        if (mediaView != null) {
                            NativeAdView adView = (NativeAdView) view;
                            return
                                    new NativeAdBinding(
                                            adView,
                                            nativeAdAttributionTextView,
                                            background,
                                            nativeAdHeadlineTextView,
                                            nativeAdExtraView,
                                            mediaView,
                                            adView);
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
