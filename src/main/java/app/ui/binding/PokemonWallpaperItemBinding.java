/*
 * Finds the views of a wallpaper row by id and holds them as final fields. The static bind method
 * looks up each child in a fixed order and calls the private constructor only when all five are
 * found, so every instance has all its views. getRoot returns the row's top-level layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valletec.galretor.R;
import com.valletec.galretor.ui.shared.view.PokemonWallpaperLikeTextView;

import viewbinding.BindingViewHolder;

/**
 * Binding of pokemon_wallpaper_item, a wallpaper row of the Pokémon details: the image, the
 * purchase button (also reached as titleView and titleText, the view the palette tints), the
 * offer button, the share button and the like counter.
 */
public final class PokemonWallpaperItemBinding implements BindingViewHolder {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView imageView;
    @NonNull public final Button purchaseButton;
    @NonNull public final Button titleView;
    @NonNull public final Button titleText;
    @NonNull public final Button offerButton;
    @NonNull public final ImageView actionButton;
    @NonNull public final PokemonWallpaperLikeTextView likeView;

    /**
     * Private, so bind is the only way to make one. The single purchase button is stored in three
     * fields, so a change made through titleView or titleText shows on purchaseButton too.
     */
    private PokemonWallpaperItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
            @NonNull Button purchaseButton, @NonNull Button offerButton, @NonNull ImageView actionButton,
            @NonNull PokemonWallpaperLikeTextView likeView) {
        this.root = root;
        this.imageView = imageView;
        this.purchaseButton = purchaseButton;
        this.titleView = purchaseButton;
        this.titleText = purchaseButton;
        this.offerButton = offerButton;
        this.actionButton = actionButton;
        this.likeView = likeView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PokemonWallpaperItemBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so when a lookup returns null the nested ifs fall
        // through to the throw with id naming the missing view; for example, if the offer button
        // is absent, id is R.id.rewarded_ad_button when the message is built.
        int id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.purchase_state_button;
            Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton != null) {
                id = R.id.rewarded_ad_button;
                Button offerButton = ViewBindings.findChildViewById(rootView, id);
                if (offerButton != null) {
                    id = R.id.share_image_view;
                    ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                        id = R.id.like_text_view;
                        PokemonWallpaperLikeTextView likeView = ViewBindings.findChildViewById(rootView, id);
                        if (likeView != null) {
                            // The cast expects the passed view itself to be a ConstraintLayout;
                            // any other type throws ClassCastException here, even though all five
                            // lookups succeeded.
                            return new PokemonWallpaperItemBinding((ConstraintLayout) rootView, imageView,
                                    purchaseButton, offerButton, actionButton, likeView);
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the message, and the method throws
        // rather than returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
