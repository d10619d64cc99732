/*
 * Supplies the app's default SharedPreferences. m obtains a Context through DefinitionResolver
 * from the resolving scope and parameters, then returns
 * PreferenceManager.getDefaultSharedPreferences for that Context. Android keys that default file
 * by package, so any Context of the app yields the same stored values.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.module.Module;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import ads.internal.q7_2;

public final class PreferencesDefinition extends nh.i_2 implements mh.p_2 {
    public static final PreferencesDefinition INSTANCE = new PreferencesDefinition();

    public PreferencesDefinition() {
        super(2);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        Context context = (Context) DefinitionResolver.resolve((Scope) obj, "$this$single", (ParametersHolder) obj2, "it", Context.class, null, null);
        Module module = AppModule.module;
        q7_2.h(context, "context");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        q7_2.g(preferences, "getDefaultSharedPreferences(context)");
        return preferences;
    }
}
