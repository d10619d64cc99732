package app.di;

import ads.InterstitialAdsManager;
import app.util2.s_2;
import viewmodel.popularwallpapers.PopularWallpapersViewModel;
import app.flickr.PokemonRepository;

/**
 * Creates PopularWallpapersViewModel with no parameters. PokemonRepository, InterstitialAdsManager
 * and a dispatcher are each resolved from the container by type.
 */
public final class ServiceViewModelDefinition extends nh.i_2 implements mh.p_2 {
	public static final ServiceViewModelDefinition INSTANCE = new ServiceViewModelDefinition();

	@Override
	public Object m(Object $this$viewModel, Object it) {
		Object pokemonRepository = ((nj.a_2) $this$viewModel).a(s_2.a(PokemonRepository.class), null, null);
		Object interstitialAdsManager = ((nj.a_2) $this$viewModel).a(s_2.a(InterstitialAdsManager.class), null, null);
		Object dispatcher = ((nj.a_2) $this$viewModel).a(s_2.a(wh.d0_2.class), null, null);
		return new PopularWallpapersViewModel((PokemonRepository) pokemonRepository,
				(InterstitialAdsManager) interstitialAdsManager, (wh.d0_2) dispatcher);
	}

	public ServiceViewModelDefinition() {
		super(2);
	}
}
