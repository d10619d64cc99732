/*
 * Helper used by single-value definitions such as GeocoderDefinition to check their lambda
 * arguments and fetch one dependency in a single call.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import app.util2.Reflection;
import org.koin.core.scope.Scope;
import ads.internal.q7_2;

public final class DefinitionResolver {
    // Null-checks the receiver and the parameters, then resolves the class from the scope.
    public static Object resolve(Scope scope, String scopeName, ParametersHolder parameters, String parametersName, Class clazz, Qualifier qualifier, Function0 parametersProvider) {
        q7_2.h(scope, scopeName);
        q7_2.h(parameters, parametersName);
        // Passing a null qualifier selects the unqualified binding, which is how
        // AppModuleDefinition registers every type.
        return scope.get(Reflection.getOrCreateKotlinClass(clazz), qualifier, parametersProvider);
    }
}
