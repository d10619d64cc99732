/*
 * Reacts to each combined paging load-state update for the Pokémon list. It shows the empty view
 * and message only when both ends of the source have reached the end of pagination and the
 * fragment's adapter holds no items. On a fully idle load it may also scroll the list to the entry
 * whose pokedexId equals scrollId. It reads the fragment's adsLoaded and initialLoad flags, and
 * ScrollColorListener sets adsLoaded on any scroll, which cancels that jump.
 */
package ads3;

import callbacks.Callback;

import kotlin.Unit;


import logging.Logger2;

import app.model.Pokemon;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.LoadStates;
import app.paging2.ViewUtils;

import kotlin.jvm.internal.Lambda;

import viewbinding.PokemonListBinding;

public final class LoadStateHandler extends Lambda implements Callback {

	public final PokemonListFragment fragment;

	public final PokemonListBinding binding;

	public final int scrollId;

	public LoadStateHandler(PokemonListFragment fragment, PokemonListBinding binding, int scrollId) {
		// Arity one matches the single CombinedLoadStates argument that invoke receives.
		super(1);
		this.fragment = fragment;
		this.binding = binding;
		this.scrollId = scrollId;
	}

	@Override
	public Object invoke(Object p1) {
		final CombinedLoadStates loadStates = (CombinedLoadStates) p1;
		final LoadStates source = loadStates.source;
		final LoadState refreshState = source.refresh;
		final LoadState prependState = source.prepend;
		final LoadState appendState = source.append;
		final boolean isPrependEnd = prependState.endOfPaginationReached;
		final boolean isAppendEnd = appendState.endOfPaginationReached;
		// Uses the adapter's current item count rather than the load state, so a list that already
		// holds items is never shown as empty.
		final boolean isEmpty = fragment.pokemonAdapter.getItemCount() == 0;

		final boolean result = isPrependEnd && isAppendEnd && isEmpty;
		binding.emptyView.setVisibility(ViewUtils.toVisibility(result));
		binding.emptyMessageView.setVisibility(ViewUtils.toVisibility(result));

		// Counts as loaded only when refresh, prepend and append are all NotLoading; a Loading or
		// Error state on any of them skips the scroll.
		final boolean isLoaded = (refreshState instanceof LoadState.NotLoading
				&& prependState instanceof LoadState.NotLoading
				&& appendState instanceof LoadState.NotLoading);

		// on the first complete load, jump to the requested entry unless the user already scrolled
		if (!fragment.adsLoaded
				&& fragment.initialLoad
				&& isLoaded) {
			final Iterable<?> list = fragment.pokemonAdapter.getItems();
			// -1 means not found. For example, if the third element matches, index stops at 2 and
			// the list scrolls to position 2. Null entries are skipped but still counted, so
			// positions stay aligned with the adapter.
			int scrollTargetIndex = -1;
			int index = 0;
			for (Object element : list) {
				final Pokemon pokemon = (Pokemon) element;
				if (pokemon != null && pokemon.pokedexId == scrollId) {
					scrollTargetIndex = index;
					break;
				}
				index++;
			}

			if (scrollTargetIndex != -1) {
				Logger2.INSTANCE.log("Scrolling to index: " + scrollTargetIndex + " during initialization");
				binding.recyclerView.scrollToPosition(scrollTargetIndex);
			}
		}
		// Returns Unit because the Kotlin function type expects a value.
		return Unit.INSTANCE;
	}
}
