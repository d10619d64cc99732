/*
 * Holds typed references to the list screen's views and builds them from an inflated view tree.
 * inflate inflates the layout unattached, adds it to the parent when asked, then hands it to bind.
 * bind looks up each required child by id in a fixed order and throws on the first one absent, so
 * a built binding has no null view fields. The root view is cast to LinearLayout, so the layout's
 * top element must be one.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.valletec.galretor.R;

/**
 * Binding of fragment_pokemon_list: the search bar (search view and filters menu button) over the Pokémon list, with the empty state.
 */
public final class PokemonListBinding implements BindingViewHolder {
    /**
     * The inflated layout's top view; it is the same view that was passed to bind, and getRoot
     * returns it.
     */
    @NonNull public final LinearLayout root;
    @NonNull public final LinearLayout container;
    @NonNull public final SearchView searchView;
    @NonNull public final ImageView menuButton;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ImageView emptyView;
    @NonNull public final TextView emptyMessageView;

    /**
     * Stores the views as given; bind checks each one is non-null before calling this.
     */
    public PokemonListBinding(@NonNull LinearLayout root, @NonNull LinearLayout container, @NonNull SearchView searchView, @NonNull ImageView menuButton, @NonNull RecyclerView recyclerView, @NonNull ImageView emptyView, @NonNull TextView emptyMessageView) {
        this.root = root;
        this.container = container;
        this.searchView = searchView;
        this.menuButton = menuButton;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.emptyMessageView = emptyMessageView;
    }

    /**
     * Returns the root with its LinearLayout type, so callers need no cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PokemonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated view itself rather than the
        // parent, which bind needs as its root, while the parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_pokemon_list, parent, false);
        // attachToParent true needs a non-null parent, since this is the only place parent is
        // dereferenced.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PokemonListBinding bind(@NonNull View rootView) {
        // id holds the id being looked up so a failure message can name it; it is reassigned
        // before every lookup.
        int id = 0;
        id = R.id.container;
        // findChildViewById searches rootView's descendants; a null result means the layout has no
        // view with that id.
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            // The message carries the missing id's resource name, so a layout without the view
            // fails here rather than later on a field access.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.search_view;
        SearchView searchView = ViewBindings.findChildViewById(rootView, id);
        if (searchView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.menu_button;
        ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
        if (menuButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.empty_view;
        ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
        if (emptyView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.empty_message_view;
        TextView emptyMessageView = ViewBindings.findChildViewById(rootView, id);
        if (emptyMessageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
        return new PokemonListBinding((LinearLayout) rootView, container, searchView, menuButton, recyclerView, emptyView, emptyMessageView);
    }
}
