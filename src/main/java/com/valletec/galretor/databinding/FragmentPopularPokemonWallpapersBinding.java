/*
 * Holds the views of the popular-wallpapers screen: a list, a progress bar and an empty-state
 * text. inflate creates the layout detached, optionally attaches it, and passes it to bind, which
 * looks up the three children in order. bind returns a binding only when all three exist and
 * otherwise throws, naming the missing id.
 */
package com.valletec.galretor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valletec.galretor.R;

/** Binding of fragment_popular_pokemon_wallpapers: the list, its progress bar and empty text. */
public final class FragmentPopularPokemonWallpapersBinding implements ViewBinding {
    /**
     * The FrameLayout that bind received, returned unchanged by getRoot.
     */
    @NonNull private final FrameLayout rootView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView emptyText;

    /**
     * Private; bind is the only caller, and it passes only views it found.
     */
    private FragmentPopularPokemonWallpapersBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull ProgressBar progressBar, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPopularPokemonWallpapersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that attaching is done only by the explicit addView, and
        // only when requested.
        View root = inflater.inflate(R.layout.fragment_popular_pokemon_wallpapers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPopularPokemonWallpapersBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the code after the nested ifs reports whichever
        // view was missing first; if progress_bar is absent, the message names progress_bar.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.empty_text;
                TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                if (emptyText != null) {
                    // The root is cast to FrameLayout here, so a layout whose root is of another
                    // type cannot be bound.
                    return new FragmentPopularPokemonWallpapersBinding((FrameLayout) rootView, recyclerView,
                            progressBar, emptyText);
                }
            }
        }
        // Reached whenever any of the three lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
