/*
 * Builds and holds the views of the details screen. inflate creates the layout and hands its root
 * to bind, which looks up the app bar, collapsing toolbar, toolbar, two images, two name texts,
 * the header button and the card list, then passes them to the constructor. Lookups run in a fixed
 * order and the first missing id throws, so a layout change that drops or renames any of these
 * views fails as soon as the screen binds. Callers may also call bind directly on a view they
 * inflated themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valletec.galretor.R;
import viewbinding.BindingViewHolder;

/**
 * Binding of fragment_pokemon_details: the collapsing header (artwork, sprite, names, header button, toolbar) over the list of detail cards.
 */
public final class PokemonDetailsBinding implements BindingViewHolder {
    @NonNull public final CoordinatorLayout root;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull public final Toolbar toolbar;
    @NonNull public final ImageView pokemonArtwork;
    @NonNull public final ImageView pokemonSprite;
    @NonNull public final TextView pokemonName;
    @NonNull public final TextView spanishName;
    @NonNull public final ImageView headerButton;
    @NonNull public final RecyclerView recyclerView;

    /**
     * Stores the ten views unchecked; only bind guarantees that they exist.
     */
    public PokemonDetailsBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar toolbar, @NonNull ImageView pokemonArtwork, @NonNull ImageView pokemonSprite, @NonNull TextView pokemonName, @NonNull TextView spanishName, @NonNull ImageView headerButton, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.pokemonArtwork = pokemonArtwork;
        this.pokemonSprite = pokemonSprite;
        this.pokemonName = pokemonName;
        this.spanishName = spanishName;
        this.headerButton = headerButton;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the root typed as CoordinatorLayout, so callers can use it without a cast.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null, since the root is added to it with
     * addView.
     */
    @NonNull
    public static PokemonDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // parent's type while the view stays detached. The view is then added by hand, so bind
        // always gets the layout's root, not the parent.
        View root = inflater.inflate(R.layout.fragment_pokemon_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PokemonDetailsBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so the message after a failed lookup names that
        // lookup's id. For example, a layout without the toolbar fails with the name of
        // R.id.toolbar, after the app bar and collapsing toolbar were found.
        int id = 0;
        id = R.id.app_bar_layout;
        // findChildViewById searches only below the root, and its generic result is cast to the
        // variable's type, so a view of the wrong class under the id throws ClassCastException.
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The order of these checks decides which id is reported when several views are missing:
        // only the first one is named.
        id = R.id.collapsing_toolbar_layout;
        CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
        if (collapsingToolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pokemon_details_image_view;
        ImageView pokemonArtwork = ViewBindings.findChildViewById(rootView, id);
        if (pokemonArtwork == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pokemon_details_sprite_image_view;
        ImageView pokemonSprite = ViewBindings.findChildViewById(rootView, id);
        if (pokemonSprite == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pokemon_details_name_text_view;
        TextView pokemonName = ViewBindings.findChildViewById(rootView, id);
        if (pokemonName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pokemon_details_spanish_name_text_view;
        TextView spanishName = ViewBindings.findChildViewById(rootView, id);
        if (spanishName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pokemon_details_header_button;
        ImageView headerButton = ViewBindings.findChildViewById(rootView, id);
        if (headerButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // recycler_view is checked last, so a missing list is reported only when every header view
        // exists.
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // This root cast requires the layout's top element to be a CoordinatorLayout.
        return new PokemonDetailsBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar, toolbar, pokemonArtwork, pokemonSprite, pokemonName, spanishName, headerButton, recyclerView);
    }
}
