package app.di;

import app.flickr.LocationRepository;
import app.mainscreen.MainViewModel;
import mh.p_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;
import wh.d0_2;

/**
 * Builds a new MainViewModel on each call from LocationRepository and d0_2. The parameters
 * argument goes only to q7_2.h and is not used to build the model.
 */
public final class CityViewModelDefinition extends i_2 implements p_2 {
    public static final CityViewModelDefinition INSTANCE = new CityViewModelDefinition();

    public CityViewModelDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        nj.a_2 scope = (nj.a_2) receiver;
        kj.a_2 parameters = (kj.a_2) argument;
        q7_2.h(scope, "$this$viewModel");
        q7_2.h(parameters, "it");
        return new MainViewModel((LocationRepository) scope.a(s_2.a(LocationRepository.class), null, null), (d0_2) scope.a(s_2.a(d0_2.class), null, null));
    }
}
