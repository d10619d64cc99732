/*
 * Builds the TimeZoneDB client for Koin. m resolves a Retrofit.Builder through DefinitionResolver
 * from the calling scope and parameters, then returns RetrofitServiceFactory.createService's
 * result for that builder, the TimeZoneDB base URL and the TimeZoneDbService interface. CoreModule
 * binds the builder as a factory, so this call gets its own builder.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import api.weather.TimeZoneDbService;

public final class TimeZoneServiceDefinition extends nh.i_2 implements mh.p_2 {
    public static final TimeZoneServiceDefinition INSTANCE = new TimeZoneServiceDefinition();

    public TimeZoneServiceDefinition() {
        super(2);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        Object builder = DefinitionResolver.resolve(scope, "$this$single", params, "it", retrofit2.Retrofit.Builder.class, null, null);
        Module coreModule = CoreModule.coreModule;
        return RetrofitServiceFactory.createService((retrofit2.Retrofit.Builder) builder, "retrofitBuilder", "https://api.timezonedb.com/v2.1/", TimeZoneDbService.class, "retrofit.create(TimeZoneDbService::class.java)");
    }
}
