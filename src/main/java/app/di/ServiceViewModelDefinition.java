/*
 * Builds a PopularWallpapersViewModel from a PokemonRepository, InterstitialAdsManager and
 * CoroutineDispatcher fetched from the scope by type alone; the parameters argument is never read.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import org.koin.core.scope.Scope;
import ads.InterstitialAdsManager;
import app.util2.s_2;
import viewmodel.popularwallpapers.PopularWallpapersViewModel;
import app.flickr.PokemonRepository;

public final class ServiceViewModelDefinition extends nh.i_2 implements mh.p_2 {
	public static final ServiceViewModelDefinition INSTANCE = new ServiceViewModelDefinition();

	@Override
	public Object m(Object $this$viewModel, Object it) {
		Object pokemonRepository = ((Scope) $this$viewModel).get(s_2.a(PokemonRepository.class), null, null);
		Object interstitialAdsManager = ((Scope) $this$viewModel).get(s_2.a(InterstitialAdsManager.class), null, null);
		Object dispatcher = ((Scope) $this$viewModel).get(s_2.a(CoroutineDispatcher.class), null, null);
		// A lookup that cannot be satisfied throws before construction, and the casts fail with
		// ClassCastException if a binding has another type.
		return new PopularWallpapersViewModel((PokemonRepository) pokemonRepository,
				(InterstitialAdsManager) interstitialAdsManager, (CoroutineDispatcher) dispatcher);
	}

	public ServiceViewModelDefinition() {
		super(2);
	}
}
