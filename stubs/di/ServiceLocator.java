// Adapter: Koin's KoinJavaComponent.inject (org.koin.java) under the name the code uses. The four-argument
// forms are Kotlin's inject$default(clazz, qualifier, parameters, mask): a set mask bit means that argument
// was left at its default (null). The code calls it as both inject and get; both return the lazy.
package di;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <T> Lazy<T> inject(Class<?> clazz, Qualifier qualifier, Function0<? extends ParametersHolder> parameters, int defaults) {
        return KoinJavaComponent.inject(clazz, (defaults & 2) != 0 ? null : qualifier, (defaults & 4) != 0 ? null : parameters);
    }

    public static <T> Lazy<T> get(Class<?> clazz, Qualifier qualifier, Function0<? extends ParametersHolder> parameters, int defaults) {
        return inject(clazz, qualifier, parameters, defaults);
    }
}
