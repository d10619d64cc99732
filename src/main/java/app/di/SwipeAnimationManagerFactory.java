/*
 * Builds a SwipeAnimationManager for the factory binding. The SharedPreferences come from the
 * scope, and a caller-supplied AnimationConfig is required on every request. A missing config ends
 * in DefinitionParameterException, and all throwables are rethrown unchanged.
 */
package app.di;

import android.content.SharedPreferences;

import com.valletec.galretor.manager.SwipeAnimationManager;

import org.koin.core.error.DefinitionParameterException;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.util2.Reflection;
import org.koin.core.scope.Scope;
import ads.internal.q7_2;

public final class SwipeAnimationManagerFactory extends Lambda implements Function2 {
    public static final SwipeAnimationManagerFactory INSTANCE = new SwipeAnimationManagerFactory();

    public SwipeAnimationManagerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object single, Object parameters) {
        try {
            Scope scope = (Scope) single;
            ParametersHolder holder = (ParametersHolder) parameters;
            // The receiver label says factory, matching the Kind.Factory registration even though
            // the parameter is named single.
            q7_2.h(scope, "$this$factory");
            q7_2.h(holder, "parameters");
            // Resolved before the config is checked, so a call without a config still creates the
            // SharedPreferences singleton if it did not exist yet.
            SharedPreferences prefs = (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class),
                    null, null);
            Object orNull =
                    holder.getOrNull(Reflection.getOrCreateKotlinClass(SwipeAnimationManager.AnimationConfig.class));
            if (orNull != null) {
                SwipeAnimationManager.AnimationConfig config = (SwipeAnimationManager.AnimationConfig) orNull;
                // Each call gets a new manager that shares the preferences singleton but carries
                // its own config.
                return new SwipeAnimationManager(prefs, config);
            }
            throw new DefinitionParameterException(TypeDescriber.describeType(SwipeAnimationManager.AnimationConfig.class, new StringBuilder("No value found for type '"), '\''));
        } catch (Throwable thrown) {
            // Lets the parameter exception and scope failures escape with their original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
