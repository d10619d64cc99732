/*
 * Holds the four child views of a main-page wallpaper card as public final fields, together with
 * its ConstraintLayout root; all are passed to the constructor, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.valletec.galretor.ui.shared.view.PokemonWallpaperLikeTextView;

/**
 * The wallpaper card of the main page (app.pokemon.views.WallpaperItem, R.layout.wallpaper_item).
 */
public final class WallpaperItemBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public final ImageView imageViewWallpaper;
    public final PokemonWallpaperLikeTextView likeTextViewWallpaper;
    public final ImageButton moreButton;
    public final TextView textViewWallpaperName;

    /**
     * Neither the parameters nor the fields carry null annotations, and nothing is checked, so a
     * null view passed here is stored as is.
     */
    public WallpaperItemBinding(ConstraintLayout root, ImageView imageViewWallpaper, PokemonWallpaperLikeTextView likeTextViewWallpaper, ImageButton moreButton, TextView textViewWallpaperName) {
        this.root = root;
        this.imageViewWallpaper = imageViewWallpaper;
        this.likeTextViewWallpaper = likeTextViewWallpaper;
        this.moreButton = moreButton;
        this.textViewWallpaperName = textViewWallpaperName;
    }
}
