// Adapter: koin-android's ComponentCallbacks.getKoinScope() (AndroidKoinScopeExtKt) under the name the code uses.
package injection;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

public final class KoinAccess {
    private KoinAccess() {
    }

    public static Scope koinOf(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }
}
