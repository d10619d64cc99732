package ads3

import ads4.PokemonAdUnit
import logging.Logger2

suspend fun fetchInterstitialAd(viewModel: PokemonListFragmentViewModel) {
  val ad = viewModel.adsManager.getInterstitialAd(PokemonAdUnit.POKEMON_LIST_FRAGMENT)
  // A null ad leaves the paging trigger untouched.
  if (ad != null) {
    Logger2.instance.log("Got an interstitial ad: ${ad.label()}")
    viewModel.pagingTrigger.l(ad)
  }
}
