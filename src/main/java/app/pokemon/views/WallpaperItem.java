/*
 * List item for one Pokémon wallpaper. It binds the name, image and like count, and attaches click
 * handlers to the name, image and more button. Long press is enabled only for an entitled purchase
 * state. The purchase state is fixed when the item is built and may be null.
 */
package app.pokemon.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valletec.galretor.R;
import com.valletec.galretor.ui.shared.view.PokemonWallpaperLikeTextView;

import ads.PurchaseStateManager;
import kotlin.jvm.internal.Intrinsics;
import app.clicks.ExtendedClickDispatcher;
import app.clicks.ViewClickHandler;
import app.clicks.ClickDispatcher;
import app.model.PokemonWallpaper;
import app.ui.binding.WallpaperItemBinding;
import app.ui.items.BindingItem;
import photos.LongClickActionListener;
import util.AppUtils;
import viewbinding.BindingViewHolder;

public final class WallpaperItem extends BindingItem<WallpaperItemBinding> {
    public static final int INIT_MARKER;
    public final PokemonWallpaper wallpaper;
    public final PurchaseStateManager.PurchaseState purchaseState;

    static {
        INIT_MARKER = 0;
    }

    public WallpaperItem(PokemonWallpaper wallpaper, PurchaseStateManager.PurchaseState purchaseState) {
        super();
        this.wallpaper = wallpaper;
        this.purchaseState = purchaseState;
    }

    @Override
    public BindingViewHolder createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // missingId tracks the view being looked up, so the exception names the first one absent
        // from the layout.
        int missingId = R.id.imageViewWallpaper;
        ImageView imageView = (ImageView) AppUtils.findChildViewById(view, R.id.imageViewWallpaper);
        if (imageView != null) {
            missingId = R.id.likeTextViewWallpaper;
            PokemonWallpaperLikeTextView view2 = (PokemonWallpaperLikeTextView) AppUtils.findChildViewById(view, R.id.likeTextViewWallpaper);
            if (view2 != null) {
                missingId = R.id.moreButton;
                ImageButton imageButton = (ImageButton) AppUtils.findChildViewById(view, R.id.moreButton);
                if (imageButton != null) {
                    missingId = R.id.textViewWallpaperName;
                    TextView textView = (TextView) AppUtils.findChildViewById(view, R.id.textViewWallpaperName);
                    if (textView != null) {
                        return new WallpaperItemBinding((ConstraintLayout) view, imageView, view2, imageButton, textView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallpaper_item;
    }

    @Override
    public void bind(BindingViewHolder holder, int positionStart) {
        Intrinsics.checkNotNullParameter(holder, "viewBinding");
        WallpaperItemBinding binding = (WallpaperItemBinding) holder;
        Context context = binding.root.getContext();
        binding.textViewWallpaperName.setText(this.wallpaper.name);
        binding.textViewWallpaperName.setOnClickListener(new ViewClickHandler(context, this));
        binding.moreButton.setOnClickListener(new ExtendedClickDispatcher(context, this));
        binding.imageViewWallpaper.setOnClickListener(new ClickDispatcher(context, this));
        ImageView imageView = binding.imageViewWallpaper;
        imageView.setContentDescription(this.wallpaper.name);
        int placeholderColorInt = this.wallpaper.placeholderColorInt;
        ((RequestBuilder) Glide.with(context).load(this.wallpaper.imageUrl).placeholder(new ColorDrawable(placeholderColorInt))).into(imageView);
        PurchaseStateManager.PurchaseState purchaseState = this.purchaseState;
        LongClickActionListener longClickListener = null;
        // long press is only offered when a purchase state is present and entitled
        if (purchaseState != null && purchaseState.isEntitled()) {
            longClickListener = new LongClickActionListener(context, this);
        }
        // Passing null clears any long-press listener left on this view, so a reused view loses
        // long press when this wallpaper is not entitled.
        imageView.setOnLongClickListener(longClickListener);
        // The like view is given the wallpaper id on every bind, so a reused view does not keep a
        // previous item's id.
        binding.likeTextViewWallpaper.setWallpaperId(this.wallpaper.id);
    }
}
