/*
 * List adapter for wallpaper cards. onCreateViewHolder inflates the card layout and gathers its
 * image, like view and title into a WallpaperCardBinding kept by the holder. onBindViewHolder then
 * fills that binding from the item at the position: it loads the image through Glide behind a
 * solid placeholder colour, wires a tap to the preview screen and a long press to the confirm
 * dialog. Diffing is given to the superclass with WallpaperDiffCallback.
 */
package ui.wallpapers;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ViewClickHandler;
import app.model.PokemonWallpaper;
import app.paging2.DiffListAdapter;
import app.ui.binding.WallpaperCardBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valletec.galretor.ui.shared.view.PokemonWallpaperLikeTextView;

import diffing.WallpaperDiffCallback;

import androidx.viewbinding.ViewBindings;

public final class WallpaperAdapter extends DiffListAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) viewHolder;
        // getItem may return null, which the else branch handles.
        PokemonWallpaper pokemonWallpaper = (PokemonWallpaper) getItem(position);
        // A null item leaves the row's text and image untouched and takes its listeners away, so
        // a recycled holder keeps what it showed but acts on nothing.
        if (pokemonWallpaper != null) {
              Intrinsics.checkNotNullParameter(pokemonWallpaper, "pokemonWallpaper");
              WallpaperCardBinding binding = wallpaperViewHolder.binding;
              ImageView imageView = binding.icon;

              Context context = binding.rootLayout.getContext();
              TextView titleText = binding.titleText;
              titleText.setText(pokemonWallpaper.name);
              // A tap on the title goes to ViewClickHandler with the item; the icon gets its own
              // tap and long-press handlers below.
              titleText.setOnClickListener(new ViewClickHandler(context, pokemonWallpaper));
              imageView.setContentDescription(pokemonWallpaper.name);
              // The item's colour fills the icon until the image arrives.
              ColorDrawable colorDrawable = new ColorDrawable(pokemonWallpaper.placeholderColorInt);
              String imageUrl = pokemonWallpaper.imageUrl;
              // Glide.with(context) ties the request to that context's lifecycle, and into
              // replaces any earlier request on this ImageView, so a recycled row stops loading
              // its previous image.
              RequestBuilder loadExpr = (RequestBuilder) Glide.with(context).load(imageUrl).placeholder(colorDrawable);
              loadExpr.into(imageView);
              // Type 0 selects the first branch of each listener; both listeners do the same thing
              // whatever the type.
              imageView.setOnClickListener(new WallpaperPreviewClickListener(context, pokemonWallpaper, 0));
              imageView.setOnLongClickListener(new WallpaperLongClickListener(context, pokemonWallpaper, 0));
              // The like view receives only the id.
              binding.wallpaperText.setWallpaperId(pokemonWallpaper.id);
          } else {
              wallpaperViewHolder.binding.titleText.setOnClickListener(null);
              wallpaperViewHolder.binding.icon.setOnClickListener(null);
              wallpaperViewHolder.binding.icon.setOnLongClickListener(null);
          }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params come from it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558647, viewGroup, false);
        // Looks up each child view; the first one missing is named in the exception.
        int missingId = 2131362162;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131362162);
        if (icon != null) {
            // missingId is advanced just before each lookup, so when one returns null it already
            // holds that view's id for the exception.
            missingId = 2131362210;
            PokemonWallpaperLikeTextView wallpaperText = (PokemonWallpaperLikeTextView) ViewBindings.findChildViewById(view, 2131362210);
            if (wallpaperText != null) {
                missingId = 2131362586;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362586);
                if (titleText != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    WallpaperCardBinding wallpaperCardBinding = new WallpaperCardBinding((ConstraintLayout) view, icon, wallpaperText, titleText);
                    return new WallpaperViewHolder(wallpaperCardBinding);
                }
            }
        }
        // getResourceName gives the full package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public WallpaperAdapter() {
        super(WallpaperDiffCallback.INSTANCE, null, null, 6);
    }

    /**
     * Keeps the card binding so that binding a row needs no further view lookups.
     */
    public static final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE;
        public final WallpaperCardBinding binding;

        static {
            VIEW_TYPE = 0;
        }

        public WallpaperViewHolder(WallpaperCardBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
