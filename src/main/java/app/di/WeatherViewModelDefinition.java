/*
 * Koin viewModel definition that builds AddressesViewModel from a LocationRepository, a
 * FlickrPhotoRepository and a CoroutineDispatcher, all resolved from the scope. The
 * ParametersHolder is checked but never read.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import addresses.AddressesViewModel;
import app.flickr.FlickrPhotoRepository;
import app.flickr.LocationRepository;
import mh.p_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class WeatherViewModelDefinition extends i_2 implements p_2 {
    public static final WeatherViewModelDefinition INSTANCE = new WeatherViewModelDefinition();

    public WeatherViewModelDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        q7_2.h(scope, "$this$viewModel");
        q7_2.h(parameters, "it");
        // Java evaluates the three lookups left to right, each by type alone. The first missing
        // binding throws before the view model's constructor runs.
        return new AddressesViewModel((LocationRepository) scope.get(s_2.a(LocationRepository.class), null, null), (FlickrPhotoRepository) scope.get(s_2.a(FlickrPhotoRepository.class), null, null), (CoroutineDispatcher) scope.get(s_2.a(CoroutineDispatcher.class), null, null));
    }
}
