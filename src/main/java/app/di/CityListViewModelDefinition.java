/*
 * Koin viewModel definition that builds app.pokemon.detail.PokemonListViewModel from a
 * PokemonRepository and a CoroutineDispatcher taken from the scope. The ParametersHolder is
 * checked but never read, so callers need not pass any parameters.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import app.pokemon.detail.PokemonListViewModel;
import app.flickr.PokemonRepository;
import mh.p_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CityListViewModelDefinition extends i_2 implements p_2 {
    public static final CityListViewModelDefinition INSTANCE = new CityListViewModelDefinition();

    public CityListViewModelDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        q7_2.h(scope, "$this$viewModel");
        q7_2.h(parameters, "it");
        // Both lookups use no qualifier and no parameters. If either type has no unqualified
        // binding in reach of this scope, Koin throws and no view model is built.
        return new PokemonListViewModel((PokemonRepository) scope.get(s_2.a(PokemonRepository.class), null, null), (CoroutineDispatcher) scope.get(s_2.a(CoroutineDispatcher.class), null, null));
    }
}
