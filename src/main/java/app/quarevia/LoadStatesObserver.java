/*
 * Reacts to each paging load-state change of the search dialog's adapter, sharing state with the
 * fragment: it reads the adapter field that onViewCreated assigns and the scrolledToSelected flag
 * that ScrollStateListener sets. Paging calls it on every state change, so the lookup can run
 * several times until the list has been scrolled. Each successful run both scrolls the
 * RecyclerView and schedules ExpandSearchRunnable.
 */
package app.quarevia;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import java.util.Iterator;

import functions.Callback;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

import app.model.Pokemon;

import androidx.paging.CombinedLoadStates;
import app.paging2.DiffListAdapter;
import androidx.paging.LoadState;

import app.ui.binding.ConstraintRecyclerBinding;

import app.util2.LambdaBase;


/**
 * Once the refresh, prepend and append states are all not loading,
 * scrolls the list to the requested pokemon (only until the user has
 * scrolled) and then expands the search view.
 */
public final class LoadStatesObserver extends LambdaBase implements Callback {
    public final PokemonDetailsSearchDialogFragment fragment;
    public final ConstraintRecyclerBinding binding;

    public LoadStatesObserver(PokemonDetailsSearchDialogFragment fragment, ConstraintRecyclerBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object p1) {
        CombinedLoadStates loadState = (CombinedLoadStates) p1;
        Intrinsics.checkNotNullParameter(loadState, "loadStates");
        LoadState refreshState = loadState.source.refresh;
        LoadState prependState = loadState.source.prepend;
        LoadState appendState = loadState.source.append;
        // Requiring all three to be NotLoading means a page still loading at either end postpones
        // the search until the snapshot has settled.
        boolean isNotLoading = refreshState instanceof LoadState.NotLoading && prependState instanceof LoadState.NotLoading && appendState instanceof LoadState.NotLoading;

        if (!this.fragment.scrolledToSelected && isNotLoading) {
            // A missing argument falls back to pokedex id 1.
            int pokemonId = this.fragment.requireArguments().getInt("POKEMON_ID", 1);
            DiffListAdapter adapter = this.fragment.adapter;
            int index;
            if (adapter != null) {
                // Linear scan of the current snapshot: with entries [id 1, id 4, null, id 7] and
                // pokemonId 7, the null placeholder never matches and index ends at 3.
                Iterator iterator = adapter.snapshot().iterator();
                index = 0;

                Object element;
                while (true) {
                    if (!iterator.hasNext()) {
                        // No match leaves -1, so neither the scroll nor the search expansion
                        // happens on this call.
                        index = -1;
                        break;
                    }

                    element = iterator.next();
                    Pokemon pokemon = (Pokemon) element;
                    boolean returnValue = pokemon == null ? false : pokemon.pokedexId == pokemonId;
                    if (returnValue) {
                        break;
                    }

                    ++index;
                }

            } else {
                // Reached only if onViewCreated has not assigned the adapter; it throws rather
                // than search.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            if (index != -1) {
                Logger2.Companion.debug("Scrolling to index: " + index + " during initialization");
                ((RecyclerView) this.binding.recyclerView).scrollToPosition(index);
                SearchView searchView = (SearchView) this.binding.searchView;
                Intrinsics.checkNotNullExpressionValue(searchView, "searchView");
                ConstraintRecyclerBinding binding = this.binding;
                // The expansion is posted on the search view with a 350 ms delay instead of run
                // directly, so it happens on a later main-thread turn than the scroll request.
                searchView.postDelayed((Runnable) (new ExpandSearchRunnable(binding)), 350L);
            }
        }

        return Unit.INSTANCE;
    }
}
