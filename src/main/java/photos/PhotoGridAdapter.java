/*
 * Grid adapter for FlickrPhoto rows, diffed by PhotoDiffCallback. Each card shows the image loaded
 * through Glide and an optional title; a long press goes to LongClickActionListener, and a tap is
 * routed through ActionClickListener and ItemClickAction back to the onItemClicked callback held
 * here, along with the row's position.
 */
package photos;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;

import app.ui.binding.ViewImageTextBinding;

import functions.Callback;

import ads.internal.Intrinsics;

import text.regex.StringHelper;

import app.paging2.ViewUtils;

import app.paging2.DiffListAdapter;

import util.AppUtils;

import androidx.core.content.ContextCompat;

import photo.FlickrPhoto;

public final class PhotoGridAdapter extends DiffListAdapter {
    /**
     * Receives the adapter position of a tapped card; ItemClickAction reads it from this field.
     */
    public final Callback<Integer, Unit> onItemClicked;

    public PhotoGridAdapter(final Callback<? super Integer, Unit> onItemClicked) {
        super(PhotoDiffCallback.INSTANCE, null, null, 6);
        this.onItemClicked = (Callback<Integer, Unit>) onItemClicked;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final PhotoViewHolder photoViewHolder = (PhotoViewHolder)holder;
        Intrinsics.checkParameterNotNull(photoViewHolder, "holder");
        // A null item leaves the holder unbound, keeping whatever image, title and listeners it
        // last had.
        final FlickrPhoto flickrPhoto = (FlickrPhoto)getItemAt(position);
        if (flickrPhoto != null) {
            // A click reports the holder's current adapter position, looked up when the card is
            // tapped.
            Intrinsics.checkParameterNotNull(flickrPhoto, "flickrPhoto");
            final ViewImageTextBinding binding = photoViewHolder.binding;
            final Context context = ((MaterialCardView)binding.view).getContext();
            // One drawable of this color is shown both while the image loads and when loading
            // fails.
            final int color = ContextCompat.getColor(context, 2131099715);
            final ColorDrawable colorDrawable = new ColorDrawable(color);
            ((RequestBuilder)((RequestBuilder)com.bumptech.glide.Glide.with(context)
            .load(flickrPhoto.imageUrl)
            .placeholder(colorDrawable))
            .error(colorDrawable))
            .into(binding.imageView);
            final String title = flickrPhoto.title;
            binding.title.setText(title);
            // A blank title hides the text view, and any other title makes it visible again, which
            // matters because holders are reused.
            binding.title.setVisibility(ViewUtils.toVisibility(!StringHelper.isBlank(title)));
            ((MaterialCardView)binding.view).setOnLongClickListener(new LongClickActionListener(context, flickrPhoto));
            ((MaterialCardView)binding.view).setOnClickListener(v -> {
                final int currentPosition = photoViewHolder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to a row, for example during
                // removal, so the tap is dropped.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    // A new listener of kind 0 is built for each tap, so the callback always
                    // carries the position just read.
                    new ActionClickListener(new ItemClickAction(this, currentPosition), 0).onClick(v);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkParameterNotNull(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches the returned holder's
        // view itself.
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558652, parent, false);
        // id tracks the child being looked up, so the exception below names the first view that
        // was missing.
        int id = 2131362162;
        final ImageView imageView = (ImageView)AppUtils.findChildViewById(inflate, 2131362162);
        if (imageView != null) {
            id = 2131362586;
            final TextView textView = (TextView)AppUtils.findChildViewById(inflate, 2131362586);
            if (textView != null) {
                return new PhotoViewHolder(new ViewImageTextBinding((MaterialCardView)inflate, imageView, textView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
    
    /**
     * Keeps the binding so onBindViewHolder can reach the card, image and title without looking
     * them up again.
     */
    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ViewImageTextBinding binding;

        public PhotoViewHolder(final ViewImageTextBinding binding) {
            super((MaterialCardView)binding.view);
            this.binding = binding;
        }
    }
}
