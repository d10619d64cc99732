/*
 * Koin single definition that builds PageViewCountManager from six dependencies resolved by type
 * from the scope: Context, SharedPreferences, BillingManager, RemoteConfigManager, Moshi and
 * CoroutineDispatcher. Caller parameters are checked but not read.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import android.content.Context;
import android.content.SharedPreferences;

import ads.BillingManager;
import ads.RemoteConfigManager;
import com.valletec.galretor.manager.PageViewCountManager;
import com.squareup.moshi.Moshi;
import mh.p_2;
import app.util2.i_2;
import app.util2.s_2;
import ads.internal.q7_2;
import kotlinx.coroutines.CoroutineDispatcher;

public final class PageViewCountDefinition extends i_2 implements p_2 {
    public static final PageViewCountDefinition INSTANCE = new PageViewCountDefinition();

    public PageViewCountDefinition() {
        super(2);
    }

    @Override // mh.p_2
    public Object m(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        q7_2.h(scope, "$this$single");
        q7_2.h(parameters, "it");
        // The Moshi lookup receives whatever unqualified Moshi binding the container holds. The
        // Moshi inside RetrofitBuilderDefinition is built locally and is never registered, so it
        // cannot be the one returned. A missing binding for any argument stops construction.
        return new PageViewCountManager((Context) scope.get(s_2.a(Context.class), null, null), (SharedPreferences) scope.get(s_2.a(SharedPreferences.class), null, null), (BillingManager) scope.get(s_2.a(BillingManager.class), null, null), (RemoteConfigManager) scope.get(s_2.a(RemoteConfigManager.class), null, null), (Moshi) scope.get(s_2.a(Moshi.class), null, null), (CoroutineDispatcher) scope.get(s_2.a(CoroutineDispatcher.class), null, null));
    }
}
