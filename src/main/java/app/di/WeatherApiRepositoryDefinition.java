/*
 * Koin single definition that wraps the WikipediaService from the scope in a new
 * WikipediaRepository. Caller parameters are checked but not read.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import api.weather.WikipediaService;
import app.flickr.WikipediaRepository;
import mh.p_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;

public final class WeatherApiRepositoryDefinition extends i_2 implements p_2 {
    public static final WeatherApiRepositoryDefinition INSTANCE = new WeatherApiRepositoryDefinition();

    public WeatherApiRepositoryDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        q7_2.h(scope, "$this$single");
        q7_2.h(parameters, "it");
        // The service is resolved by type with no qualifier. If the container has no
        // WikipediaService binding, Koin throws and no repository is made.
        return new WikipediaRepository((WikipediaService) scope.get(s_2.a(WikipediaService.class), null, null));
    }
}
