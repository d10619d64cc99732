/*
 * Builds the PokeApi client for Koin. m obtains a Retrofit.Builder through DefinitionResolver from
 * the resolving scope and parameters, then returns what RetrofitServiceFactory.createService
 * produces from that builder, the PokeApi base URL and the PokeApiService interface.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import api.weather.PokeApiService;

public final class PokeApiServiceDefinition extends nh.i_2 implements mh.p_2 {
    public static final PokeApiServiceDefinition INSTANCE = new PokeApiServiceDefinition();

    public PokeApiServiceDefinition() {
        super(2);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        Object builder = DefinitionResolver.resolve(scope, "$this$single", params, "it", retrofit2.Retrofit.Builder.class, null, null);
        Module coreModule = CoreModule.coreModule;
        return RetrofitServiceFactory.createService((retrofit2.Retrofit.Builder) builder, "retrofitBuilder", "https://pokeapi.co/api/v2/", PokeApiService.class, "retrofit.create(PokeApiService::class.java)");
    }
}
