/*
 * Tints the list screen on every scroll. It takes the first visible Pokémon, maps its first type
 * to a color resource, and paints both the container background and the search view with that
 * color. When no item or type is available it falls back to a dark cyan resource. Each scroll also
 * sets the fragment's adsLoaded flag, which LoadStateHandler reads to cancel its initial jump to
 * an entry.
 */
package ads3;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import collections.ListsKt;

import com.valletec.galretor.R;

import androidx.core.content.ContextCompat;

import extensions.ArrayUtils;

import helpers.AdapterExtensions;

import app.model.Pokemon;

import app.model.type.PokemonType;

import viewbinding.PokemonListBinding;

public final class ScrollColorListener extends RecyclerView.OnScrollListener {

    public final PokemonListFragment fragment;

    public final LinearLayoutManager layoutManager;

    public final PokemonListBinding binding;

    public ScrollColorListener(PokemonListFragment fragment, LinearLayoutManager layoutManager, PokemonListBinding binding) {
        super();
        this.fragment = fragment;
        this.layoutManager = layoutManager;
        this.binding = binding;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Set before anything else, so even the smallest scroll marks the list as moved by the
        // user.
        fragment.adsLoaded = true;

        int color;

        int index = layoutManager.findFirstVisibleItemPosition();
        final Pokemon item = AdapterExtensions.getItemAt(fragment.pokemonAdapter, index);

        // A null item and an empty types list both take the fallback color, and the isEmpty check
        // keeps first() from running on an empty list.
        if (item != null && !item.types.isEmpty()) {
            // Only the first type decides the color, so a Pokémon with two types shows the color
            // of the one listed first.
            final int resId = PokemonType.Companion.getColorRes(ListsKt.first(item.types));
            color = ContextCompat.getColor(fragment.requireContext(), resId);
        } else {
            color = ContextCompat.getColor(fragment.requireContext(), R.color.dark_cyan);
        }

        binding.container.setBackgroundColor(color);

        SearchView searchView = binding.searchView;
        ArrayUtils.setSearchViewColor(searchView, color);
    }
}
