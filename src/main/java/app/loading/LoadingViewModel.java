/*
 * Holds the loading screen's repositories and dispatcher, plus a two-flag UI state that it
 * publishes through LiveData. Construction starts a native-ad prefetch for the wallpaper preview
 * screen on GlobalScope, so that request is not bound to this view model's lifetime. Both flags
 * start false. Callers such as the progress listener flip them in place and then re-post the same
 * LoadingUiState object.
 */
package app.loading;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import ads4.ScreenAdUnit;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.GlobalScope;

import app.ext.CoroutineScopeExtKt;

import ads.PurchaseStateManager;

import app.flickr.HolidayRepository;
import app.flickr.LocationRepository;
import app.flickr.NativeAdsRepository;
import app.flickr.PrefetchNativeAdCoroutine;
import app.flickr.TimeZoneRepository;
import app.flickr.WeatherRepository;

import ads.internal.Intrinsics;

public final class LoadingViewModel extends ViewModel {
  public final LocationRepository locationRepository;
  public final WeatherRepository weatherRepository;
  public final TimeZoneRepository timeZoneRepository;
  public final HolidayRepository holidayRepository;
  public final CoroutineDispatcher dispatcher;
  public LoadingUiState uiState;
  /**
   * Starts with no value, so observers receive nothing until the first setValue call.
   */
  public MutableLiveData<LoadingUiState> uiStateLiveData;

  public LoadingViewModel(LocationRepository locationRepository, WeatherRepository weatherRepository, TimeZoneRepository timeZoneRepository, HolidayRepository holidayRepository, PurchaseStateManager purchaseStateManager, NativeAdsRepository nativeAdsRepository, CoroutineDispatcher coroutineDispatcher) {
    Intrinsics.h(locationRepository, "locationRepository");
    Intrinsics.h(weatherRepository, "weatherRepository");
    Intrinsics.h(timeZoneRepository, "timeZoneRepository");
    Intrinsics.h(holidayRepository, "holidayRepository");
    Intrinsics.h(purchaseStateManager, "purchaseStateManager");
    Intrinsics.h(nativeAdsRepository, "nativeAdsRepository");
    Intrinsics.h(coroutineDispatcher, "dispatcher");
    this.locationRepository = locationRepository;
    this.weatherRepository = weatherRepository;
    this.timeZoneRepository = timeZoneRepository;
    this.holidayRepository = holidayRepository;
    this.dispatcher = coroutineDispatcher;

    ScreenAdUnit screenAdUnit = ScreenAdUnit.POKEMON_WALLPAPERS_PREVIEW_FRAGMENT;
    Intrinsics.h(screenAdUnit, "nativeAdUnit");
    // The prefetch runs on the ads repository's own dispatcher, not on the dispatcher passed to
    // this constructor.
    CoroutineScopeExtKt.launchSafelyOn(GlobalScope.INSTANCE, nativeAdsRepository.dispatcher, new PrefetchNativeAdCoroutine(nativeAdsRepository, screenAdUnit, null));

    // Defaults 3 sets both bits, so both flags are false whatever the first two arguments say.
    this.uiState = new LoadingUiState(false, false, 3);
    this.uiStateLiveData = new MutableLiveData<>();
  }

  public static final class LoadingUiState {
    public boolean animationDone;
    public boolean dataReady;

    /**
     * Same as passing 3 to the three-argument form, so both flags are false.
     */
    public LoadingUiState() {
      this(false, false, 3);
    }

    // Each set bit in defaults replaces the matching flag with false.
    public LoadingUiState(boolean animationDone, boolean dataReady, int defaults) {
      // Example: new LoadingUiState(true, true, 1) yields animationDone false and dataReady true,
      // since only bit 1 is set.
      animationDone = (defaults & 1) != 0 ? false : animationDone;
      dataReady = (defaults & 2) != 0 ? false : dataReady;
      this.animationDone = animationDone;
      this.dataReady = dataReady;
    }
  }
}
