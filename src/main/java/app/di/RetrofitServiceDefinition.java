/*
 * Koin definition that creates the air-quality Retrofit service. The shared Retrofit.Builder is
 * resolved from the scope, then RetrofitServiceFactory turns it into the service interface for a
 * fixed base URL.
 */
package app.di;

import api.weather.AirQualityService;
import app.util2.LambdaBase;
import kotlin.jvm.functions.Function2;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

public final class RetrofitServiceDefinition extends LambdaBase implements Function2 {
public static final RetrofitServiceDefinition INSTANCE = new RetrofitServiceDefinition();

  @Override
  public Object invoke(Object p1, Object p2) {
    Scope scope = (Scope) p1;
    ParametersHolder parameters = (ParametersHolder) p2;
    // The two labels are the same names the sibling definitions pass to checkNotNullParameter for
    // the scope and the parameters.
    Retrofit.Builder retrofitBuilder = (Retrofit.Builder) DefinitionResolver.resolve(scope, "$this$single", parameters, "it", Retrofit.Builder.class, null, null);
    Module coreModule = CoreModule.coreModule;
    return (AirQualityService) RetrofitServiceFactory.createService(retrofitBuilder, "retrofitBuilder", "https://api.waqi.info/", AirQualityService.class,
        "retrofit.create(WorldAirQualityIndexService::class.java)");
  }

    public RetrofitServiceDefinition() {
        super(2);
    }
}
