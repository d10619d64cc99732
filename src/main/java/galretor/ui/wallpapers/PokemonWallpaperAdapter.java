/*
 * Adapts a diff-based list of pages into a RecyclerView that shows wallpaper previews and native
 * ads. Each item's getPageSize value serves as its view type: 0 builds a WallpaperViewHolder from
 * the preview page layout, 1 builds a NativeAdViewHolder from the native ad layout, and any other
 * value throws. Binding pairs an AdItem with a NativeAdViewHolder and a WallpaperItem with a
 * WallpaperViewHolder; any other pairing binds nothing. The two constructor callbacks are handed
 * to the wallpaper's image load listener and click listeners.
 */
package galretor.ui.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import addresses.TaggedClickListener;

import ads4.ScreenAdUnit;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.ContextExtKt;
import app.ext.CoroutineScopeExtKt;

import app.flickr.NativeAdsRepository;

import app.model.PokemonWallpaper;

import app.paging2.DiffListAdapter;

import app.pokemon.paging.AdItem;
import app.pokemon.paging.PageBase;
import app.pokemon.paging.WallpaperItem;

import app.ui.binding.NativeAdPageBinding;
import app.ui.binding.ToggleableHeaderBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.valletec.galretor.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ads.internal.q7_2;

import photos.LongClickActionListener;

import org.koin.java.KoinJavaComponent;

import ui.ads.ItemDiffCallback;

import ui.wallpapers.WallpaperLongClickListener;

import util.AppUtils;

public final class PokemonWallpaperAdapter extends DiffListAdapter<PageBase, RecyclerView.ViewHolder>
{
    /**
     * Called with a wallpaper's id and its loaded bitmap once Glide delivers the image, through
     * the WallpaperLoadListener created during binding.
     */
    public final Function2<Integer, Bitmap, Unit> onImageLoaded;
    /**
     * Called with 1 when a wallpaper's top view is clicked, through WallpaperClickListener. It is
     * also wrapped in a TaggedClickListener for the middle view.
     */
    public final Function1<Integer, Unit> onImageClicked;

    /**
     * The view type is read from the item's getPageSize, so onCreateViewHolder accepts it only if
     * it is 0 or 1. A null item at the position throws instead of yielding a type.
     */
    @Override public int getItemViewType(int i)
    {
        PageBase item = getItemAt(i);
        if (item == null) {
            throw new IllegalStateException(q7_2.n("Invalid item type for position: ", Integer.valueOf(i)));
        }
        return item.getPageSize();
    }

    public PokemonWallpaperAdapter(Function2<? super Integer, ? super Bitmap, Unit> pair, Function1<? super Integer, Unit> callback)
    {
        // Items are compared through ItemDiffCallback.INSTANCE.
        super(ItemDiffCallback.INSTANCE, null, null, 6);
        this.onImageLoaded = (Function2<Integer, Bitmap, Unit>) pair;
        this.onImageClicked = (Function1<Integer, Unit>) callback;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        q7_2.h(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // View type 0 inflates the preview page and looks up each required child in turn. i2
        // tracks the id being looked up, so a failed lookup can be named.
        if (i == 0) {
            View inflate = from.inflate(R.layout.pokemon_wallpapers_preview_page, viewGroup, false);
            int i2 = R.id.end;
            View findChildViewById = AppUtils.findChildViewById(inflate, R.id.end);
            if (findChildViewById != null) {
                i2 = R.id.image_view;
                ImageView imageView = (ImageView) AppUtils.findChildViewById(inflate, R.id.image_view);
                if (imageView != null) {
                    i2 = R.id.start;
                    View findChildViewById2 = AppUtils.findChildViewById(inflate, R.id.start);
                    if (findChildViewById2 != null) {
                        i2 = R.id.vertical_guideline;
                        Guideline guideline = (Guideline) AppUtils.findChildViewById(inflate, R.id.vertical_guideline);
                        if (guideline != null) {
                            ToggleableHeaderBinding toggleableHeaderBinding = new ToggleableHeaderBinding((ConstraintLayout) inflate, findChildViewById, imageView, findChildViewById2, guideline);
                            return new WallpaperViewHolder(toggleableHeaderBinding);
                        }
                    }
                }
            }
            // Reached only when one of the four lookups returned null. i2 still holds that view's
            // id, so a missing image_view reports the resource name of R.id.image_view.
            String resourceName = inflate.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (i == 1) {
            // View type 1 follows the same pattern with i3. The layout's root is cast to
            // NativeAdView and passed to the binding both as its first and its last argument.
            View inflate2 = from.inflate(R.layout.pokemon_wallpapers_preview_native_ad, viewGroup, false);
            int i3 = R.id.native_ad_attribution_text_view;
            TextView textView = (TextView) AppUtils.findChildViewById(inflate2, R.id.native_ad_attribution_text_view);
            if (textView != null) {
                i3 = R.id.native_ad_headline_background_view;
                View findChildViewById3 = AppUtils.findChildViewById(inflate2, R.id.native_ad_headline_background_view);
                if (findChildViewById3 != null) {
                    i3 = R.id.native_ad_headline_text_view;
                    TextView textView2 = (TextView) AppUtils.findChildViewById(inflate2, R.id.native_ad_headline_text_view);
                    if (textView2 != null) {
                        i3 = R.id.native_ad_media_view;
                        MediaView mediaView = (MediaView) AppUtils.findChildViewById(inflate2, R.id.native_ad_media_view);
                        if (mediaView != null) {
                            NativeAdView nativeAdView = (NativeAdView) inflate2;
                            NativeAdPageBinding chipGroupBinding = new NativeAdPageBinding(nativeAdView, textView, findChildViewById3, textView2, mediaView, nativeAdView);
                            return new NativeAdViewHolder(chipGroupBinding);
                        }
                    }
                }
            }
            String resourceName2 = inflate2.getResources().getResourceName(i3);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        } else {
            // Any view type other than 0 or 1 is rejected.
            throw new IllegalStateException(q7_2.n("Invalid viewType: ", Integer.valueOf(i)));
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int i)
    {
        q7_2.h(holder, "holder");
        PageBase item = getItemAt(i);
        // Binding happens only when the item and holder kinds match. A mismatch, such as an AdItem
        // in a WallpaperViewHolder, leaves the holder untouched.
        if ((item instanceof AdItem) && (holder instanceof NativeAdViewHolder)) {
            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
            ScreenAdUnit screenAdUnit = ((AdItem) item).adUnit;
            q7_2.h(screenAdUnit, "nativeAdUnit");
            NativeAdPageBinding chipGroupBinding = nativeAdViewHolder.binding;
            Context context = chipGroupBinding.root.getContext();
            q7_2.g(context, "context");
            List<String> list = ContextExtKt.getTestDeviceIds();
            q7_2.h(context, "<this>");
            // The ad is bound in a coroutine tied to the hosting activity's lifecycle, so the
            // context must resolve to an AppCompatActivity. Any other host throws.
            Activity findActivity = ContextExtKt.findActivity(context);
            if (findActivity instanceof AppCompatActivity) {
                CoroutineScopeExtKt.launchSafely(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) findActivity), new NativeAdBindCoroutine(nativeAdViewHolder, screenAdUnit, chipGroupBinding, context, null));
                return;
            }
            throw new IllegalStateException("No lifecycle scope found!");
        } else if ((item instanceof WallpaperItem) && (holder instanceof WallpaperViewHolder)) {
            WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
            PokemonWallpaper pokemonWallpaper = ((WallpaperItem) item).wallpaper;
            Function2<Integer, Bitmap, Unit> onImageLoaded2 = this.onImageLoaded;
            // Both callbacks feed listeners set on the binding's views. The top view reports 1
            // through WallpaperClickListener and the middle view goes through TaggedClickListener.
            // Each of the two views also gets a long-click listener that holds the context and the
            // wallpaper.
            Function1<Integer, Unit> onImageClicked2 = this.onImageClicked;
            q7_2.h(pokemonWallpaper, "pokemonWallpaper");
            q7_2.h(onImageLoaded2, "onImageLoaded");
            q7_2.h(onImageClicked2, "onImageClicked");
            ToggleableHeaderBinding toggleableHeaderBinding = wallpaperViewHolder.binding;
            Context context2 = toggleableHeaderBinding.getRootLayout().getContext();
            // The wallpaper's placeholder color fills the image view both while loading and when
            // loading fails.
            int i2 = pokemonWallpaper.placeholderColorInt;
            ColorDrawable colorDrawable = new ColorDrawable(i2);
            // The wallpaper name becomes the image's content description. The Glide request that
            // follows loads phoneImageUrl as a bitmap into the icon view and reports it through
            // WallpaperLoadListener with the wallpaper's id.
            toggleableHeaderBinding.iconView.setContentDescription(pokemonWallpaper.name);
            ((RequestBuilder) ((RequestBuilder) Glide.with(context2).asBitmap().load(pokemonWallpaper.phoneImageUrl).placeholder(colorDrawable)).error(colorDrawable)).listener(new WallpaperLoadListener(onImageLoaded2::invoke, pokemonWallpaper)).into(toggleableHeaderBinding.iconView);
            ((View) toggleableHeaderBinding.middleView).setOnClickListener(new TaggedClickListener(onImageClicked2));
            ((View) toggleableHeaderBinding.topView).setOnClickListener(new WallpaperClickListener(onImageClicked2, 0));
            ((View) toggleableHeaderBinding.middleView).setOnLongClickListener(new WallpaperLongClickListener(context2, pokemonWallpaper, 2));
            ((View) toggleableHeaderBinding.topView).setOnLongClickListener(new LongClickActionListener(context2, pokemonWallpaper));
        }
    }

    /**
     * Holds the native ad page binding and a Koin Lazy for NativeAdsRepository. The repository is
     * resolved on the first getNativeAdsRepository call, not when the holder is built.
     */
    public static final class NativeAdViewHolder extends RecyclerView.ViewHolder
    {
        public final NativeAdPageBinding binding;
        public final Lazy injected;

        public NativeAdViewHolder(NativeAdPageBinding chipGroupBinding)
        {
            super(chipGroupBinding.root);
            this.binding = chipGroupBinding;
            this.injected = KoinJavaComponent.inject(NativeAdsRepository.class);
        }

        /** The repository the ad of this holder is taken from. */
        public NativeAdsRepository getNativeAdsRepository()
        {
            return (NativeAdsRepository) injected.getValue();
        }
    }

    /**
     * Holder for view type 0. Its viewType constant matches the value onCreateViewHolder uses to
     * build it.
     */
    public static final class WallpaperViewHolder extends RecyclerView.ViewHolder
    {
        public static final int viewType = 0;
        public final ToggleableHeaderBinding binding;

        public WallpaperViewHolder(ToggleableHeaderBinding toggleableHeaderBinding)
        {
            super(toggleableHeaderBinding.getRootLayout());
            this.binding = toggleableHeaderBinding;
        }
    }
}
