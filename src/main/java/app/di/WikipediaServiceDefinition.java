/*
 * Builds the Wikipedia client for Koin. m obtains a Retrofit.Builder through DefinitionResolver
 * from the resolving scope and parameters, then returns what RetrofitServiceFactory.createService
 * makes from that builder, the Wikipedia base URL and the WikipediaService interface. Because the
 * builder binding is a factory, this builder is not shared with other services.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import api.weather.WikipediaService;

public final class WikipediaServiceDefinition extends nh.i_2 implements mh.p_2 {
    public static final WikipediaServiceDefinition INSTANCE = new WikipediaServiceDefinition();

    public WikipediaServiceDefinition() {
        super(2);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        Object builder = DefinitionResolver.resolve(scope, "$this$single", params, "it", retrofit2.Retrofit.Builder.class, null, null);
        Module coreModule = CoreModule.coreModule;
        return RetrofitServiceFactory.createService((retrofit2.Retrofit.Builder) builder, "retrofitBuilder", "https://en.wikipedia.org/w/", WikipediaService.class, "retrofit.create(WikipediaService::class.java)");
    }
}
