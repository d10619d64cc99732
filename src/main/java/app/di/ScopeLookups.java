package app.di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The lookup a view-model definition makes for one dependency: checks the definition's receiver
 * and parameters (by the names given) and resolves the type from the scope.
 */
public final class ScopeLookups {
    private ScopeLookups() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T checkedGet(Scope scope, String scopeName, ParametersHolder parameters, String parametersName,
            Class<T> type, Qualifier qualifier, Function0<? extends ParametersHolder> parametersDefinition) {
        Intrinsics.checkNotNullParameter(scope, scopeName);
        Intrinsics.checkNotNullParameter(parameters, parametersName);
        return (T) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type), qualifier, parametersDefinition);
    }
}
