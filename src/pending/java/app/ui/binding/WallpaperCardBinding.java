package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valletec.galretor.ui.shared.view.PokemonWallpaperLikeTextView;

import viewbinding.BindingViewHolder;

/** Binding of pokemon_wallpaper_card: a wallpaper image, its name and its like counter. */
public final class WallpaperCardBinding implements BindingViewHolder {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ImageView icon;
    @NonNull public final PokemonWallpaperLikeTextView wallpaperText;
    @NonNull public final TextView titleText;

    public WallpaperCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView icon,
            @NonNull PokemonWallpaperLikeTextView wallpaperText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.wallpaperText = wallpaperText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
