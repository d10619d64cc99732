/*
 * Binds a constraint-layout card with an icon, a custom text view and a title text, each stored
 * once by the constructor and never reassigned. getRoot returns the constraint layout that holds
 * them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valletec.galretor.ui.shared.view.PokemonWallpaperLikeTextView;

import viewbinding.BindingViewHolder;

public final class WallpaperCardBinding implements BindingViewHolder {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView icon;
    /**
     * Kept as its custom type, so its own methods are reachable without a cast.
     */
    @NonNull
    public final PokemonWallpaperLikeTextView wallpaperText;
    @NonNull
    public final TextView titleText;

    public WallpaperCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView icon,
            @NonNull PokemonWallpaperLikeTextView wallpaperText,
            @NonNull TextView titleText
    ) {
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
