/*
 * switchMap function for QuareViaViewModel that turns one query string into LiveData of paging
 * data. It builds a Pager from the view model's config starting at initialPage, passes its flow
 * through MappedFlow, caches that in the view model's scope and converts it to LiveData. The
 * pager's source factory picks the DAO query by whether the text is blank.
 */
package app.quarevia;

import androidx.lifecycle.FlowLiveDataConversions;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.model.type.PokemonType;

import app.database.entity.PokemonEntity;

import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingSource;

import app.pokemon2.PokemonDao;

import app.pokemon.paging.PokemonListPagingSource;

import text.regex.StringHelper;

import androidx.lifecycle.ViewModelKt;

import androidx.arch.core.util.Function;

import kotlinx.coroutines.flow.Flow;

public final class SearchPagingFlowFactory implements Function {
    public final QuareViaViewModel viewModel;
    public final int initialPage;

    public SearchPagingFlowFactory(QuareViaViewModel viewModel, int initialPage) {
        this.viewModel = viewModel;
        this.initialPage = initialPage;
    }

    @Override
    public final Object apply(Object p1) {
        QuareViaViewModel viewModel = this.viewModel;
        int selectedPage = this.initialPage;
        String searchQuery = (String)p1;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(searchQuery, "searchQuery");

        PagingConfig config = viewModel.pagingConfig;
        // The same initial key is used for every query, not only the first.
        Integer initialKey = selectedPage;

        Intrinsics.checkNotNullParameter(config, "config");

        // Each call makes a new source, as the pager asks for one again once the last is invalid.
        Pager pager = new Pager(config, initialKey, () -> newPagingSource(viewModel, searchQuery));
        Flow pagerFlow = pager.getFlow();
        MappedFlow pokemonFlow = new MappedFlow(pagerFlow);

        // cachedIn ties the cached pages to the view model's scope, so they last until the view
        // model is cleared.
        return FlowLiveDataConversions.asLiveData(CachedPagingDataKt.cachedIn(pokemonFlow, ViewModelKt.getViewModelScope(viewModel)));
    }

    private static PagingSource<Integer, PokemonEntity> newPagingSource(QuareViaViewModel viewModel, String searchQuery) {
        // A blank query such as "" or "  " lists everything through PokemonListPagingSource;
        // otherwise "pi" becomes "%pi%" and is passed to the DAO together with the valid types.
        if (!StringHelper.isBlank(searchQuery)) {
            PokemonDao pokemonDao = viewModel.pokemonDao;
            String pattern = "%" + searchQuery + "%";
            Objects.requireNonNull(PokemonType.Companion);
            return pokemonDao.getPagingSourceByNameAndTypes(pattern, PokemonType.Companion.getValidTypes());
        }
        return new PokemonListPagingSource(viewModel.pokemonDao);
    }
}
