/*
 * Gives a screen observable wallpaper-list state and an optional interstitial ad. Two coroutines
 * launched in init fill these on the injected dispatcher.
 */
package viewmodel.popularwallpapers

import ads.InterstitialAdsManager
import ads4.PokemonAdUnit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.launchSafelyOn
import app.ext.launchSafelyWithFinally
import kotlinx.coroutines.CoroutineDispatcher
import logging.Logger2
import app.model.PokemonWallpaper
import app.flickr.PokemonRepository
import com.google.android.gms.ads.interstitial.InterstitialAd

class PopularWallpapersViewModel(
  private val pokemonRepository: PokemonRepository,
  private val interstitialAdsManager: InterstitialAdsManager,
  private val dispatcher: CoroutineDispatcher
) : ViewModel() {

  private val mutableState = MutableLiveData<WallpapersState>(WallpapersState.Loading)
  /**
   * Exposed through the read-only LiveData type, so only this class can change the state.
   */
  val state = mutableState as LiveData<WallpapersState>

  private val mutableAdEvent = MutableLiveData<InterstitialAd>()
  val adEvent = mutableAdEvent as LiveData<InterstitialAd>

  init {

    // Load the popular wallpapers.
    launchSafelyWithFinally(viewModelScope, dispatcher, {
      val wallpapers = pokemonRepository.pokemonWallpaperRepository.getPopularPokemonWallpapers()
      if (wallpapers.isNotEmpty()) {
        // Uses postValue because the dispatcher may be a background thread.
        mutableState.postValue(WallpapersState.Success(wallpapers))
      } else {
        mutableState.postValue(WallpapersState.Empty)
      }
    }, { mutableState.postValue(WallpapersState.Empty) })

    // Load the interstitial ad and publish it when received.
    launchSafelyOn(viewModelScope, dispatcher) {
      val ad = interstitialAdsManager.getInterstitialAd(PokemonAdUnit.POPULAR_POKEMON_WALLPAPERS_FRAGMENT)
      // A null ad posts nothing, so adEvent stays unset. LiveData also redelivers the last posted
      // ad to any new observer.
      if (ad != null) {
        Logger2.log(
          "Got an interstitial ad: ${ad.getAdUnitId()}"
        )
        mutableAdEvent.postValue(ad)
      }
    }
  }

  /**
   * Loading and Empty are singletons. Success is posted only with a non-empty list.
   */
  sealed class WallpapersState {
    object Loading : WallpapersState()
    class Success(val wallpapers: List<PokemonWallpaper>) : WallpapersState()
    object Empty : WallpapersState()
  }
}
