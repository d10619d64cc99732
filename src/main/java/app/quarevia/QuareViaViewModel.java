/*
 * The query LiveData starts at the empty string, and switchMap with SearchPagingFlowFactory swaps
 * in new paging data on each query change, so pagingData follows the latest query.
 */
package app.quarevia;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.model.Pokemon;

import app.pokemon2.PokemonDao;

import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import androidx.arch.core.util.Function;

/**
 * Holds the search query and the paged pokemon results for it.
 */
public final class QuareViaViewModel extends ViewModel {

    public final PokemonDao pokemonDao;
    public final MutableLiveData<String> searchQuery;
    public final PagingConfig pagingConfig;
    public final LiveData<PagingData<Pokemon>> pagingData;

    public QuareViaViewModel(int initialPage, PokemonDao pokemonDao) {
        super();
        Intrinsics.checkNotNullParameter(pokemonDao, "pokemonDao");
        this.pokemonDao = pokemonDao;
        this.searchQuery = new MutableLiveData<>("");
        // Page size 50, prefetch distance 50, placeholders enabled and an initial load of 100
        // items; placeholders are why adapter snapshots can contain null entries.
        this.pagingConfig = new PagingConfig(50, 50, true, 100);

        Function factory = new SearchPagingFlowFactory(this, initialPage);
        this.pagingData = Transformations.switchMap(this.searchQuery, factory);
    }
}
