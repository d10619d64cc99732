/*
 * Builds an UpdateDialogManager from the RemoteConfigManager and the SharedPreferences found in
 * the resolving scope by type, and ignores the request's parameters. Both lookups use no
 * qualifier, so the unqualified binding of each type is the one passed in.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import android.content.SharedPreferences;

import ads.RemoteConfigManager;
import ads.UpdateDialogManager;
import ads.internal.q7_2;

public final class PrefsStoreFactory extends nh.i_2 implements mh.p_2 {
    public static final PrefsStoreFactory INSTANCE = new PrefsStoreFactory();

    public PrefsStoreFactory() {
        super(2);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        q7_2.h(scope, "$this$single");
        q7_2.h(params, "it");
        return new UpdateDialogManager((RemoteConfigManager) scope.get(nh.s_2.a(RemoteConfigManager.class), null, null), (SharedPreferences) scope.get(nh.s_2.a(SharedPreferences.class), null, null));
    }
}
