/*
 * Builds a LoadingViewModel from seven scope lookups: the location, weather, time zone and holiday
 * repositories, the PurchaseStateManager, the NativeAdsRepository and a CoroutineDispatcher. The
 * LocationRepository and PurchaseStateManager are the types built by LocationProviderDefinition
 * and CompositeServiceDefinition.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import org.koin.core.scope.Scope;
import ads.PurchaseStateManager;
import app.loading.LoadingViewModel;
import app.util2.s_2;
import app.flickr.HolidayRepository;
import app.flickr.LocationRepository;
import app.flickr.NativeAdsRepository;
import app.flickr.TimeZoneRepository;
import app.flickr.WeatherRepository;

public final class MultiDepViewModelDefinition extends nh.i_2 implements mh.p_2 {
	public static final MultiDepViewModelDefinition INSTANCE = new MultiDepViewModelDefinition();

	@Override
	public Object m(Object $this$viewModel, Object it) {
		// A failed lookup throws at once, so the later lookups never run.
		Object locationRepository = ((Scope) $this$viewModel).get(s_2.a(LocationRepository.class), null, null);
		Object weatherRepository = ((Scope) $this$viewModel).get(s_2.a(WeatherRepository.class), null, null);
		Object timeZoneRepository = ((Scope) $this$viewModel).get(s_2.a(TimeZoneRepository.class), null, null);
		Object holidayRepository = ((Scope) $this$viewModel).get(s_2.a(HolidayRepository.class), null, null);
		Object purchaseStateManager = ((Scope) $this$viewModel).get(s_2.a(PurchaseStateManager.class), null, null);
		Object nativeAdsRepository = ((Scope) $this$viewModel).get(s_2.a(NativeAdsRepository.class), null, null);
		Object dispatcher = ((Scope) $this$viewModel).get(s_2.a(CoroutineDispatcher.class), null, null);
		// No parameters are read; the constructor receives the seven values in lookup order.
		return new LoadingViewModel((LocationRepository) locationRepository, (WeatherRepository) weatherRepository,
				(TimeZoneRepository) timeZoneRepository, (HolidayRepository) holidayRepository,
				(PurchaseStateManager) purchaseStateManager, (NativeAdsRepository) nativeAdsRepository,
				(CoroutineDispatcher) dispatcher);
	}

	public MultiDepViewModelDefinition() {
		super(2);
	}
}
