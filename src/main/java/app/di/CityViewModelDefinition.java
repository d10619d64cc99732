/*
 * Koin viewModel definition that builds MainViewModel from a LocationRepository and a
 * CoroutineDispatcher resolved from the scope. No caller parameters are read.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import app.flickr.LocationRepository;
import app.mainscreen.MainViewModel;
import mh.p_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CityViewModelDefinition extends i_2 implements p_2 {
    public static final CityViewModelDefinition INSTANCE = new CityViewModelDefinition();

    public CityViewModelDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        q7_2.h(scope, "$this$viewModel");
        q7_2.h(parameters, "it");
        // Each dependency is looked up by its type alone with no qualifier. A missing binding for
        // either type makes Koin throw before the constructor runs.
        return new MainViewModel((LocationRepository) scope.get(s_2.a(LocationRepository.class), null, null), (CoroutineDispatcher) scope.get(s_2.a(CoroutineDispatcher.class), null, null));
    }
}
