/*
 * Supplies Koin with a RemoteConfigManager: m receives the resolving Scope and the request's
 * parameters, ignores the parameters, and builds the manager around a single v9.c_2 looked up by
 * type with no qualifier.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import ads.RemoteConfigManager;
import ads.internal.q7_2;

public final class ApiClientDefinition extends nh.i_2 implements mh.p_2 {
    public static final ApiClientDefinition INSTANCE = new ApiClientDefinition();

    public ApiClientDefinition() {
        super(2);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        q7_2.h(scope, "$this$single");
        q7_2.h(params, "it");
        return new RemoteConfigManager((v9.c_2) scope.get(nh.s_2.a(v9.c_2.class), null, null));
    }
}
