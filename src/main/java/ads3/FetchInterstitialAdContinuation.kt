/*
 * Fetches the list-screen interstitial ad and, if one comes back, logs its unit id and posts it to
 * the view model.
 */
package ads3

import ads4.PokemonAdUnit
import logging.Logger2

suspend fun fetchInterstitialAd(viewModel: PokemonListViewModel) {
  val ad = viewModel.interstitialAdsManager.getInterstitialAd(PokemonAdUnit.POKEMON_LIST_FRAGMENT)
  if (ad != null) {
    Logger2.instance.log("Got an interstitial ad: ${ad.adUnitId}")
    viewModel.interstitialAdData.postValue(ad)
  }
}
