package app.di;

import addresses.AddressesViewModel;
import app.flickr.FlickrPhotoRepository;
import app.flickr.LocationRepository;
import mh.p_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;
import wh.d0_2;

/**
 * Builds AddressesViewModel, whatever the class name suggests, from LocationRepository,
 * FlickrPhotoRepository and d0_2. A new instance is made on every call, and parameters are not
 * used.
 */
public final class WeatherViewModelDefinition extends i_2 implements p_2 {
    public static final WeatherViewModelDefinition INSTANCE = new WeatherViewModelDefinition();

    public WeatherViewModelDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        nj.a_2 scope = (nj.a_2) receiver;
        kj.a_2 parameters = (kj.a_2) argument;
        q7_2.h(scope, "$this$viewModel");
        q7_2.h(parameters, "it");
        return new AddressesViewModel((LocationRepository) scope.a(s_2.a(LocationRepository.class), null, null), (FlickrPhotoRepository) scope.a(s_2.a(FlickrPhotoRepository.class), null, null), (d0_2) scope.a(s_2.a(d0_2.class), null, null));
    }
}
