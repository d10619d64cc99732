/*
 * Holds a ConstraintLayout row with an icon, a custom text view kept in wallpaperText and a title,
 * each stored in the field named for it as passed; getRoot returns the layout so the row can be
 * attached.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valletec.galretor.ui.shared.view.PokemonWallpaperLikeTextView;

public final class WallpaperBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public final ImageView iconImage;
    public final PokemonWallpaperLikeTextView wallpaperText;
    public final TextView titleText;

    public WallpaperBinding(ConstraintLayout root, ImageView iconImage, PokemonWallpaperLikeTextView wallpaperText, TextView titleText) {
        this.root = root;
        this.iconImage = iconImage;
        this.wallpaperText = wallpaperText;
        this.titleText = titleText;
    }
}
