/*
 * Koin single definition that builds FeatureFlagManager from a Context and a SharedPreferences
 * resolved by type from the scope. Caller parameters are checked but not read.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import android.content.Context;
import android.content.SharedPreferences;

import ads.FeatureFlagManager;
import mh.p_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;

public final class PreferencesStoreDefinition2 extends i_2 implements p_2 {
    public static final PreferencesStoreDefinition2 INSTANCE = new PreferencesStoreDefinition2();

    public PreferencesStoreDefinition2() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        q7_2.h(scope, "$this$single");
        q7_2.h(parameters, "it");
        // The Context is resolved before the SharedPreferences. If either type has no unqualified
        // binding, Koin throws and no manager is created.
        return new FeatureFlagManager((Context) scope.get(s_2.a(Context.class), null, null), (SharedPreferences) scope.get(s_2.a(SharedPreferences.class), null, null));
    }
}
