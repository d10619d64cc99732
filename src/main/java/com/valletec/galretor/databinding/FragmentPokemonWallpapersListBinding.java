/*
 * Holds the views of the wallpaper list screen, looked up once by id so callers reach them as
 * fields. inflate builds the layout without attaching it, attaches it itself if asked, then hands
 * the tree to bind. bind resolves seven children in a fixed order and either returns a complete
 * binding or throws, naming the first id it could not find. The root view must be a FrameLayout,
 * because bind casts it without checking.
 */
package com.valletec.galretor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valletec.galretor.R;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.shared.view.PokemonWallpapersPurchaseStateOverlay;

/** Binding of fragment_pokemon_wallpapers_list: the wallpaper grid with its search bar and overlay. */
public final class FragmentPokemonWallpapersListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the same FrameLayout that bind
     * received.
     */
    @NonNull private final FrameLayout rootView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final LinearLayout searchBar;
    @NonNull public final SearchView searchView;
    @NonNull public final ImageButton filtersButton;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView emptyText;
    @NonNull public final PokemonWallpapersPurchaseStateOverlay purchaseStateOverlay;

    /**
     * Private, so only bind creates instances, and it calls this only after every lookup returned
     * non-null; every field is therefore set.
     */
    private FragmentPokemonWallpapersListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout searchBar, @NonNull SearchView searchView, @NonNull ImageButton filtersButton,
            @NonNull ProgressBar progressBar, @NonNull TextView emptyText,
            @NonNull PokemonWallpapersPurchaseStateOverlay purchaseStateOverlay) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.searchView = searchView;
        this.filtersButton = filtersButton;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.purchaseStateOverlay = purchaseStateOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPokemonWallpapersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater use the parent's layout params for
        // the root while leaving attachment to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_pokemon_wallpapers_list, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPokemonWallpapersListBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup currently being tried, so when a lookup fails the
        // code falls through to the end with that id. For example, if recycler_view is found but
        // search_bar is not, id is still R.id.search_bar when the exception is built.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.search_bar;
            LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar != null) {
                id = R.id.search_view;
                SearchView searchView = ViewBindings.findChildViewById(rootView, id);
                if (searchView != null) {
                    id = R.id.filters_button;
                    ImageButton filtersButton = ViewBindings.findChildViewById(rootView, id);
                    if (filtersButton != null) {
                        id = R.id.progress_bar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.empty_text;
                            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                            if (emptyText != null) {
                                id = R.id.purchase_state_overlay;
                                PokemonWallpapersPurchaseStateOverlay overlay = ViewBindings.findChildViewById(rootView, id);
                                if (overlay != null) {
                                    // Reached only when all seven lookups succeed; a root of any
                                    // other type than FrameLayout fails here with a
                                    // ClassCastException.
                                    return new FragmentPokemonWallpapersListBinding((FrameLayout) rootView, recyclerView,
                                            searchBar, searchView, filtersButton, progressBar, emptyText, overlay);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message names the exact
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
