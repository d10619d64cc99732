/*
 * Grid card for one wallpaper, identified by wallpaperId. The first bind builds the image URL from
 * the ID and loads it with Glide as a bitmap through ImageLoadListener. That bind also attaches a
 * click listener and a long-click share listener. The bound flag stops later binds from repeating
 * this until unbind clears it. Identity for list diffing rests only on wallpaperId, through getId
 * and isSameAs.
 */
package app.forecast;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import data.migrations.ImageRequest;

import app.ui.binding.ForecastCardBinding;

import kotlin.jvm.internal.Intrinsics;

import addresses.ActionClickListener;

import com.xwray.groupie.Item;
import java.util.Arrays;
import ui.binding.BindingHolder;
import util.AppUtils;

import app.ui.items.BindingItem;
import viewbinding.BindingViewHolder;

public final class WallpaperItem extends BindingItem<ForecastCardBinding> {
    public static final int DEFAULT_ID = 0;
    /**
     * True from the first bind until the next unbind; it prevents reloading the image and
     * re-registering listeners.
     */
    public boolean bound;
    public ImageRequest imageRequest;
    /**
     * Used for the stable ID, diffing, the image URL and sharing.
     */
    public final int wallpaperId;

    public WallpaperItem(int wallpaperId, ImageRequest imageRequest) {
        this.wallpaperId = wallpaperId;
        this.imageRequest = imageRequest;
    }

    @Override
    public long getId() {
        // The stable ID is the wallpaper ID, so items with the same wallpaperId are treated by the
        // adapter as the same row.
        return (long) this.wallpaperId;
    }

    @Override
    public int getLayoutRes() {
        return 2131558485;
    }

    @Override
    public BindingHolder<ForecastCardBinding> createViewHolder(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        BindingViewHolder binding = findBinding(itemView);
        BindingHolder bindingHolder = new BindingHolder<>(binding);
        // layout changes inside the container must not animate the parent views
        ((ForecastCardBinding) bindingHolder.binding).container.getLayoutTransition().setAnimateParentHierarchy(false);
        return bindingHolder;
    }

    @Override
    public int getSpanSize(int i, int i2) {
        // Each card takes one span, whatever the grid's span count.
        return 1;
    }

    @Override
    public boolean isSameAs(Item<?> other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only the ID is compared, so an item with the same wallpaperId is matched as the same row
        // even if other fields differ.
        return (other instanceof WallpaperItem) && this.wallpaperId == ((WallpaperItem) other).wallpaperId;
    }

    @Override
    public void unbind() {
        // imageRequest is dropped and bound is cleared, so the next bind loads again.
        this.imageRequest = null;
        this.bound = false;
    }

    @Override
    public BindingViewHolder findBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // i tracks the view being looked up, so the exception names the first missing one, checked
        // in order: container, title, image, progress bar.
        int i = 2131361982;
        ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils.findChildViewById(view, 2131361982);
        if (constraintLayout != null) {
            i = 2131362083;
            TextView textView = (TextView) AppUtils.findChildViewById(view, 2131362083);
            if (textView != null) {
                i = 2131362162;
                ImageView imageView = (ImageView) AppUtils.findChildViewById(view, 2131362162);
                if (imageView != null) {
                    i = 2131362433;
                    ProgressBar progressBar = (ProgressBar) AppUtils.findChildViewById(view, 2131362433);
                    if (progressBar != null) {
                        // The card root is passed twice, as the binding's root and as its card
                        // view.
                        MaterialCardView materialCardView = (MaterialCardView) view;
                        return new ForecastCardBinding(materialCardView, materialCardView, constraintLayout, textView, imageView, progressBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void bind(BindingViewHolder bindingViewHolder, int i) {
        ForecastCardBinding binding = (ForecastCardBinding) bindingViewHolder;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        // Only the first bind after creation or unbind loads the image and sets the listeners.
        // Later binds change nothing.
        if (!this.bound) {
            Context context = binding.root.getContext();
            // wallpaperId fills the URL's single placeholder, e.g. 12 gives a path ending in
            // /12.webp.
            String format = String.format(
                    "https://wallpapers.example/PokemonWallpapers/master/fablefire/%1$s.webp",
                    Arrays.copyOf(new Object[]{Integer.valueOf(this.wallpaperId)}, 1));
            // The listener receives this binding and item, so the palette colors reach the right
            // card.
            Glide.with(context).asBitmap().load(format).listener(new ImageLoadListener(binding, this)).into(binding.image);
            binding.root.setOnClickListener(new ActionClickListener(this, context));
            // Long-pressing the card starts sharing this wallpaper through ItemLongClickListener.
            binding.root.setOnLongClickListener(new ItemLongClickListener(context, this));
            // Set only after the load and both listeners are in place.
            this.bound = true;
        }
    }

    public WallpaperItem(int wallpaperId, ImageRequest imageRequest, int flags) {
        this.wallpaperId = wallpaperId;
        this.imageRequest = null;
    }
}
