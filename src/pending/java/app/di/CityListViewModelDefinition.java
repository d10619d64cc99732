package app.di;

import app.pokemon.detail.PokemonListViewModel;
import app.flickr.PokemonRepository;
import mh.p_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;
import wh.d0_2;

/**
 * Builds PokemonListViewModel from PokemonRepository and d0_2. Parameters go only to q7_2.h, so
 * callers need not supply any.
 */
public final class CityListViewModelDefinition extends i_2 implements p_2 {
    public static final CityListViewModelDefinition INSTANCE = new CityListViewModelDefinition();

    public CityListViewModelDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        nj.a_2 scope = (nj.a_2) receiver;
        kj.a_2 parameters = (kj.a_2) argument;
        q7_2.h(scope, "$this$viewModel");
        q7_2.h(parameters, "it");
        return new PokemonListViewModel((PokemonRepository) scope.a(s_2.a(PokemonRepository.class), null, null), (d0_2) scope.a(s_2.a(d0_2.class), null, null));
    }
}
