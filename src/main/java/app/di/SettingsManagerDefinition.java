/*
 * Builds the SettingsManager singleton from three shared dependencies pulled from the scope.
 */
package app.di;

import android.content.SharedPreferences;

import ads.FeatureFlagManager;
import ads.SettingsManager;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.util2.Reflection;
import org.koin.core.scope.Scope;
import ads.internal.q7_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SettingsManagerDefinition extends Lambda implements Function2 {
    public static final SettingsManagerDefinition INSTANCE = new SettingsManagerDefinition();

    public SettingsManagerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object single, Object it) {
        Scope scope = (Scope) single;
        ParametersHolder holder = (ParametersHolder) it;
        q7_2.h(scope, "$this$single");
        q7_2.h(holder, "it");
        // Arguments are resolved left to right: SharedPreferences, then FeatureFlagManager, then
        // CoroutineDispatcher. A failure in an earlier lookup stops the later ones. All three are
        // singleton bindings, so SettingsManager gets the same instances as every other consumer.
        return new SettingsManager(
                (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                (FeatureFlagManager) scope.get(Reflection.getOrCreateKotlinClass(FeatureFlagManager.class), null,
                        null),
                (CoroutineDispatcher) scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), null,
                        null)
        );
    }
}
