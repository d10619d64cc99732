/*
 * Builds the Flickr REST client for Koin. m passes the Scope, the parameters and
 * Retrofit.Builder.class to DefinitionResolver.resolve, casts the result to a builder, and hands
 * it to RetrofitServiceFactory.createService along with the Flickr base URL and the FlickrService
 * interface. The result of that call is returned as the service.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import api.weather.FlickrService;

public final class FlickrServiceDefinition extends nh.i_2 implements mh.p_2 {
    public static final FlickrServiceDefinition INSTANCE = new FlickrServiceDefinition();

    public FlickrServiceDefinition() {
        super(2);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        Object builder = DefinitionResolver.resolve(scope, "$this$single", params, "it", retrofit2.Retrofit.Builder.class, null, null);
        Module coreModule = CoreModule.coreModule;
        return RetrofitServiceFactory.createService((retrofit2.Retrofit.Builder) builder, "retrofitBuilder", "https://www.flickr.com/services/rest/", FlickrService.class, "retrofit.create(FlickrService::class.java)");
    }
}
