/*
 * Turns a NativeAd into a card row. createViewHolder looks up the required child views and
 * remembers the NativeAdView. A full bind registers the media, the headline and the ad on that
 * view, then applies the colours. Binds whose payload starts with a CustomColors only restyle the
 * row. unbind clears the bound flag so the next full bind registers the ad again, and destroy
 * releases both the ad and the remembered view.
 */
package ads2;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

import groups.GroupItem;

import app.pokemon.views.ActionClickListener;

import app.ui.ViewUtilsKt;

import ui.binding.BindingHolder;
import databinding.NativeAdBinding;


import app.ui.items.BindingItem;

import collections.ListsKt;

import java.util.List;

import binding.BindingViewHolder;

import com.google.android.gms.ads.MediaContent;

import views.AppUtils;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Item showing one native ad. Views are bound to the ad once for each view that shows it, and
 * colour payloads restyle it without rebinding.
 */
public final class NativeAdItem extends BindingItem<NativeAdBinding> {
    public static final int DEFAULT_VALUE = 0;
    public final NativeAd nativeAd;
    public NativeAdView nativeAdView;
    /**
     * True from a completed full bind until unbind; while set, a full bind does nothing.
     */
    public boolean bound;
    /**
     * Replaced by each CustomColors payload and read whenever applyColors runs.
     */
    public NativeAdItem.CustomColors colors;

    @Override
    public void destroy() {
        NativeAd adResponse = this.nativeAd;
        // The ad is released every time, whether or not a holder was ever created.
        adResponse.destroy();

        NativeAdView adView = this.nativeAdView;
        if (adView != null) {
            adView.destroy();
        }
        this.nativeAdView = null;
    }

    /**
     * Requires colors to be non-null. The attribution colour tints the attribution text as a
     * gradient and fills the background. The headline colour is applied afterwards, so it wins for
     * the background. For example, red attribution with blue headline gives red attribution text
     * on a blue background.
     */
    public final void applyColors(NativeAdBinding binding) {
        NativeAdItem.CustomColors customColors = this.colors;
        Integer attributionColor = customColors.attributionColor;
        if (attributionColor != null) {
            TextView nativeAdAttributionTextView = binding.nativeAdAttributionTextView;
            Intrinsics.checkNotNullExpressionValue(nativeAdAttributionTextView, "nativeAdAttributionTextView");
            ViewUtilsKt.setGradientColor(nativeAdAttributionTextView, attributionColor);

            View background = binding.background;
            background.setBackgroundColor(attributionColor);
        }

        Integer headlineColor = customColors.headlineColor;
        if (headlineColor != null) {
            View adBackground = binding.background;
            adBackground.setBackgroundColor(headlineColor);
        }
    }

    @Override
    public BindingViewHolder createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // id follows the lookups as they run in order, and the lookups stop at the first view that
        // is absent. The exception below therefore names the first missing view.
        int id = 2131362317;
        TextView attributionTextView = (TextView) AppUtils.findChildViewById(view, 2131362317);
        if (attributionTextView != null) {
            id = 2131362320;
            View background = AppUtils.findChildViewById(view, 2131362320);
            if (background != null) {
                id = 2131362321;
                TextView headlineView = (TextView) AppUtils.findChildViewById(view, 2131362321);
                if (headlineView != null) {
                    id = 2131362322;
                    View nativeAdStarLayout = AppUtils.findChildViewById(view, 2131362322);
                    if (nativeAdStarLayout != null) {
                        id = 2131362323;
                        MediaView mediaView = (MediaView) AppUtils.findChildViewById(view, 2131362323);
                        if (mediaView != null) {
                            id = 2131362324;
                            NativeAdView nativeAdView = (NativeAdView) AppUtils.findChildViewById(view, 2131362324);
                            if (nativeAdView != null) {
                                return new NativeAdBinding((MaterialCardView) view,
                                        attributionTextView,
                                        background,
                                        headlineView,
                                        nativeAdStarLayout,
                                        mediaView,
                                        nativeAdView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message gives that id's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void bindViewHolder(NativeAdBinding viewBinding, int i) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // Binding happens once until the item is unbound. Rebinding before then leaves the views as
        // set up, and colours change only through payloads.
        if (this.bound) {
            return;
        }
        // Media content is optional. Without it, the MediaView gets no content here but is still
        // registered on the NativeAdView.
        MediaContent mediaContent = this.nativeAd.getMediaContent();
        if (mediaContent != null) {
            viewBinding.mediaView.setMediaContent(mediaContent);
        }
        NativeAdView nativeAdView = viewBinding.nativeAdView;
        MediaView mediaView = viewBinding.mediaView;
        nativeAdView.setMediaView(mediaView);

        TextView headlineTextView = viewBinding.headlineView;
        headlineTextView.setText(this.nativeAd.getHeadline());

        NativeAdView adView = viewBinding.nativeAdView;
        adView.setHeadlineView(headlineTextView);
        // The ad is attached after its media and headline views have been registered on the same
        // NativeAdView.
        adView.setNativeAd(this.nativeAd);
        NativeAdView clickableAdView = viewBinding.nativeAdView;

        // The click listener is given the whole binding, not just the clicked view.
        clickableAdView.setOnClickListener(new ActionClickListener(viewBinding));
        applyColors(viewBinding);
        // Set last, so a bind that throws part-way leaves the flag false and the next bind tries
        // again.
        this.bound = true;
    }

    @Override
    public void unbind() {
        this.bound = false;
    }

    @Override
    public BindingHolder<NativeAdBinding> createViewHolder(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        BindingHolder holder = new BindingHolder<>(this.createBinding(itemView));
        // Keeps the view so destroy can release it. If several holders are created, only the
        // latest one is remembered.
        this.nativeAdView = ((NativeAdBinding) holder.binding).nativeAdView;
        return holder;
    }

    /**
     * Goes through createViewHolder, so this path also records the NativeAdView.
     */
    public GroupItem onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public void bindViewHolder(BindingViewHolder holder, int position, List list) {
        NativeAdBinding viewBinding = (NativeAdBinding) holder;
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Empty payloads mean a full bind, which returns early when already bound. Otherwise only
        // a first payload of type CustomColors is used, and any other first payload changes
        // nothing. For example, the payload list [CustomColors(red, null)] stores the colours and
        // restyles the attribution and background without rebinding the ad.
        if (!list.isEmpty()) {

            CustomColors newColor = null;
            Object first = ListsKt.firstOrNull(list);
            if (first instanceof CustomColors) {
                newColor = (CustomColors) first;
            } else {
                newColor = null;
            }
            if (newColor != null) {
                this.colors = newColor;
                this.applyColors(viewBinding);
            }
        } else {
            this.bindViewHolder(viewBinding, position);
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558512;
    }

    public NativeAdItem(final NativeAd nativeAd, CustomColors colors) {
        this.nativeAd = nativeAd;
        this.colors = colors;
    }

     /**
      * Two optional colour ints, where null leaves that part of the row as it is. equals, hashCode
      * and toString cover both fields.
      */
     public static final class CustomColors {
        public final Integer attributionColor;
        public final Integer headlineColor;

        public CustomColors(Integer attributionColor, Integer headlineColor, int mask) {
            if ((mask & 1) != 0) {
                attributionColor = null;
            }
            this.attributionColor = attributionColor;
            this.headlineColor = null;
        }

        /**
         * Both colours end up null, so applyColors changes nothing with this value.
         */
        public CustomColors() {
            this((Integer)null, (Integer)null, 3);
        }

        public CustomColors(Integer attributionColor, Integer headlineColor) {
            this.attributionColor = attributionColor;
            this.headlineColor = headlineColor;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NativeAdItem.CustomColors)) {
                return false;
            } else {
                NativeAdItem.CustomColors otherColors = (NativeAdItem.CustomColors)other;
                if (!Intrinsics.areEqual(this.attributionColor, otherColors.attributionColor)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.headlineColor, otherColors.headlineColor);
                }
            }
        }

        public int hashCode() {
            Integer color = this.attributionColor;
            // Hash is 31 × hash(attributionColor) + hash(headlineColor), with null counting as 0.
            int result = (color == null ? 0 : color.hashCode()) * 31;
            color = this.headlineColor;
            return result + (color != null ? color.hashCode() : 0);
        }

        public String toString() {
            return new StringBuilder("CustomColors(attributionColor=").append(this.attributionColor).append(", headlineColor=").append(this.headlineColor).append(')').toString();
        }
    }
}
