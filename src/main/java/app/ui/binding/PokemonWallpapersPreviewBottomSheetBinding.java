/*
 * Holds the ten views of the preview's bottom sheet as public final fields. All ten come through
 * the public constructor, which stores them without lookups or checks; getRoot returns the root
 * view so the sheet's owner can attach it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import com.valletec.galretor.ui.shared.view.PokemonWallpaperLikeTextView;

import viewbinding.BindingViewHolder;

/**
 * Binding of the preview's bottom sheet (pokemon_wallpapers_preview_bottom_sheet): the Pokémon and
 * wallpaper names, the like counter, the attribution, and the search, set and share buttons.
 */
public final class PokemonWallpapersPreviewBottomSheetBinding implements BindingViewHolder {
    @NonNull public final View root;
    @NonNull public final ImageView grabberImageView;
    /**
     * A ConstraintLayout Barrier: a helper that positions other views against the edge of the
     * views it references and draws nothing itself.
     */
    @NonNull public final Barrier barrier;
    @NonNull public final PokemonWallpaperLikeTextView likeTextView;
    @NonNull public final TextView attributionTextView;
    @NonNull public final TextView wallpaperNameTextView;
    @NonNull public final TextView pokemonNameTextView;
    /**
     * navigationButton, menuButton and actionButton take the search, set and share arguments, in
     * that order.
     */
    @NonNull public final ImageView navigationButton;
    @NonNull public final Button menuButton;
    @NonNull public final ImageView actionButton;

    /** Arguments in layout order: root, grabber, barrier, like counter, attribution, wallpaper name, Pokémon name, search, set, share. */
    public PokemonWallpapersPreviewBottomSheetBinding(@NonNull View root, @NonNull ImageView grabberImageView,
            @NonNull Barrier barrier, @NonNull PokemonWallpaperLikeTextView likeTextView,
            @NonNull TextView attributionTextView, @NonNull TextView wallpaperNameTextView,
            @NonNull TextView pokemonNameTextView, @NonNull ImageView navigationButton, @NonNull Button menuButton,
            @NonNull ImageView actionButton) {
        // The caller finds these views, so arguments passed in the wrong order still bind without
        // error; for example, the two name TextViews could be swapped, since both have the same
        // type.
        this.root = root;
        this.grabberImageView = grabberImageView;
        this.barrier = barrier;
        this.likeTextView = likeTextView;
        this.attributionTextView = attributionTextView;
        this.wallpaperNameTextView = wallpaperNameTextView;
        this.pokemonNameTextView = pokemonNameTextView;
        this.navigationButton = navigationButton;
        this.menuButton = menuButton;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
