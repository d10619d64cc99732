/*
 * One item class renders three unrelated cards. data holds each constructor's argument as a plain
 * Object. getLayout, createBinding and bind each switch on kind to choose the layout, the binding
 * class and the cast applied to data. Wallpapers take one grid column; the other kinds span the
 * full row.
 */
package app.ui.card;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.clicks.ActionLongClickListener;
import app.clicks.ExtendedClickDispatcher;
import app.clicks.ViewClickHandler;
import app.forecast.ActionClickListener;
import app.model.PokemonWallpaper;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.R;
import com.valletec.galretor.ui.shared.view.PokemonWallpaperLikeTextView;

import app.ui.binding.ConstraintLottieBinding;
import app.ui.binding.ExpandedCardBinding;
import app.ui.binding.WallpaperBinding;
import carddata.DetailCard;
import linkify.LinkifyTransformation;
import ads.internal.q7_2;
import app.ui.items.BindingItem;
import androidx.core.content.ContextCompat;

// kind 0 shows a card with a remote icon, kind 1 an action card, any other kind a wallpaper
public final class WallpaperItem extends BindingItem<ExpandedCardBinding> {
    /**
     * kind decides both the layout and the binding type. getLayout, createBinding and bind must branch on the same
     * values, or the casts in bind fail.
     */
    public final int kind;
    /**
     * Holds a DetailCard.RemoteInfo, an mh.a_2 or a PokemonWallpaper for kind 0, 1 or 2; bind
     * casts it to the type kind implies, so each constructor sets kind and data as a pair.
     */
    public final Object data;

    @Override
    public int getLayout() {
        int i = this.kind;
        if (i == 0) {
            // Kind 0 uses a raw layout ID. It must point at a layout that holds the views createBinding looks
            // up for kind 0.
            return 2131558473;
        }
        // Action cards reuse the sunrise widget card layout.
        if (i == 1) {
            return R.layout.card_sunrise_widget;
        }
        return R.layout.card_wallpaper;
    }

    /**
     * Kind 0 constructor; unlike the wallpaper constructor it runs no q7_2.h check on its
     * argument.
     */
    public WallpaperItem(DetailCard.RemoteInfo c) {
        super();
        this.kind = 0;
        this.data = c;
    }

    /**
     * Returns a different binding class for each kind, hence the general return type. bind casts the
     * binding back using the same kind.
     */
    @Override
    public androidx.viewbinding.ViewBinding createBinding(View view) {
        q7_2.h(view, "view");
        int i = this.kind;
        if (i == 0) {
            // i2 tracks the lookup in progress so the exception names the missing view; the
            // lookups match InfoCardItem's.
            int i2 = R.id.body_text;
            TextView textView = (TextView) l6.a_2.g(view, R.id.body_text);
            if (textView != null) {
                i2 = R.id.card_icon;
                ImageView imageView = (ImageView) l6.a_2.g(view, R.id.card_icon);
                if (imageView != null) {
                    // Raw resource ID lookup; the kind 0 layout must contain a TextView with it.
                    i2 = 2131361913;
                    TextView textView2 = (TextView) l6.a_2.g(view, 2131361913);
                    if (textView2 != null) {
                        i2 = R.id.card_title;
                        TextView textView3 = (TextView) l6.a_2.g(view, R.id.card_title);
                        if (textView3 != null) {
                            i2 = R.id.divider_view;
                            View findChildViewById = l6.a_2.g(view, R.id.divider_view);
                            if (findChildViewById != null) {
                                i2 = R.id.guideline_horizontal;
                                Guideline guideline = (Guideline) l6.a_2.g(view, R.id.guideline_horizontal);
                                if (guideline != null) {
                                    // This binding holds the same set of views as InfoCardItem's
                                    // DetailCardBinding but is an ExpandedCardBinding.
                                    return new ExpandedCardBinding((MaterialCardView) view, textView, imageView, textView2, textView3, findChildViewById, guideline);
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (i == 1) {
            // Both action-card lookups use raw resource IDs; the layout must contain a
            // LottieAnimationView and a TextView with them, checked in that order.
            int i3 = 2131362112;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) l6.a_2.g(view, 2131362112);
            if (lottieAnimationView != null) {
                i3 = 2131362113;
                TextView textView4 = (TextView) l6.a_2.g(view, 2131362113);
                if (textView4 != null) {
                    return new ConstraintLottieBinding((ConstraintLayout) view, lottieAnimationView, textView4);
                }
            }
            String resourceName2 = view.getResources().getResourceName(i3);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        } else {
            // i5 names the missing view in the exception: icon image, then wallpaper text, then
            // title.
            int i5 = R.id.icon_image;
            ImageView imageView3 = (ImageView) l6.a_2.g(view, R.id.icon_image);
            if (imageView3 != null) {
                i5 = R.id.wallpaper_text;
                PokemonWallpaperLikeTextView findChildViewById3 = (PokemonWallpaperLikeTextView) l6.a_2.g(view, R.id.wallpaper_text);
                if (findChildViewById3 != null) {
                    i5 = R.id.wallpaper_title;
                    TextView textView8 = (TextView) l6.a_2.g(view, R.id.wallpaper_title);
                    if (textView8 != null) {
                        return new WallpaperBinding((ConstraintLayout) view, imageView3, findChildViewById3, textView8);
                    }
                }
            }
            String resourceName4 = view.getResources().getResourceName(i5);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
        }
    }

    @Override
    public void bind(viewbinding.BindingViewHolder viewBinding, int i) {
        int i2 = this.kind;
        // Each branch takes its context from its own binding's root view, because the three
        // bindings name their roots differently.
        if (i2 == 0) {
            ExpandedCardBinding binding_life = (ExpandedCardBinding) viewBinding;
            q7_2.h(binding_life, "viewBinding");
            Context context = binding_life.cardView.getContext();
            binding_life.dividerView.setBackgroundColor(ContextCompat.getColor(context, ((DetailCard.RemoteInfo) this.data).cardBackground));
            // The icon comes from iconUrl through Glide rather than from a resource as in
            // InfoCardItem; Glide loads it asynchronously, so the image can appear after bind
            // returns.
            Glide.with(context).load(((DetailCard.RemoteInfo) this.data).iconUrl).into(binding_life.iconView);
            Float icon_scale = ((DetailCard.RemoteInfo) this.data).iconScale;
            // A null iconScale keeps the scale left by any earlier item bound to this view.
            if (icon_scale != null) {
                binding_life.iconView.setScaleX(icon_scale.floatValue());
                binding_life.iconView.setScaleY(icon_scale.floatValue());
            }
            binding_life.titleText.setText(((DetailCard.RemoteInfo) this.data).titleText);
            binding_life.valueText.setText(((DetailCard.RemoteInfo) this.data).valueText);
            binding_life.subtitleText.setText(((DetailCard.RemoteInfo) this.data).subtitleText);
            // Links in the subtitle become tappable, as in InfoCardItem.
            binding_life.subtitleText.setTransformationMethod(LinkifyTransformation.INSTANCE);
            binding_life.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (i2 == 1) {
            ConstraintLottieBinding binding_life2 = (ConstraintLottieBinding) viewBinding;
            q7_2.h(binding_life2, "viewBinding");
            Context context2 = binding_life2.root.getContext();
            // Kind 1 only wires a click listener; the animation and text views keep what the
            // layout defines. ActionClickListener gets this item, whose data is the mh.a_2 action.
            binding_life2.animationView.setOnClickListener(new ActionClickListener(this, context2, binding_life2));
        } else {
            WallpaperBinding binding_life4 = (WallpaperBinding) viewBinding;
            q7_2.h(binding_life4, "viewBinding");
            Context context4 = binding_life4.root.getContext();
            // Title comes from the wallpaper_index format string, with ranking as the first
            // argument and name as the second.
            binding_life4.titleText.setText(context4.getString(R.string.wallpaper_index, ((PokemonWallpaper) this.data).ranking, ((PokemonWallpaper) this.data).name));
            binding_life4.titleText.setOnClickListener(new ViewClickHandler(context4, this));
            binding_life4.iconImage.setContentDescription(((PokemonWallpaper) this.data).name);
            ColorDrawable colorDrawable = new ColorDrawable(((PokemonWallpaper) this.data).placeholderColorInt);
            // A solid ColorDrawable from placeholderColorInt fills the image until Glide finishes
            // loading imageUrl into it.
            String image_url = ((PokemonWallpaper) this.data).imageUrl;
            ((RequestBuilder) Glide.with(context4).load(image_url).placeholder(colorDrawable)).into(binding_life4.iconImage);
            // Tap and long-press go to separate handlers, each given the context and this item.
            binding_life4.iconImage.setOnClickListener(new ExtendedClickDispatcher(context4, this));
            binding_life4.iconImage.setOnLongClickListener(new ActionLongClickListener(context4, this));
            binding_life4.wallpaperText.setWallpaperId(((PokemonWallpaper) this.data).id);
        }
    }

    /**
     * Kind 1 constructor; the action is stored in data as passed.
     */
    public WallpaperItem(mh.a_2 action) {
        super();
        this.kind = 1;
        this.data = action;
    }

    public WallpaperItem(PokemonWallpaper pokemonWallpaper) {
        super();
        // getSpanSize checks for exactly 2. getLayout, createBinding and bind treat any kind other than 0 or 1 as a wallpaper.
        this.kind = 2;
        q7_2.h(pokemonWallpaper, "pokemonWallpaper");
        this.data = pokemonWallpaper;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        if (this.kind == 2) {
            return 1;
        }
        return spanCount;
    }
}
