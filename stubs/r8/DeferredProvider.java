// Stand-in: Firebase components' OptionalProvider (not served) under the name the code uses; only its
// NOOP_HANDLER (EMPTY), the listener that does nothing.
package r8;

import n9.SessionProviderHolder;

public final class DeferredProvider {
    public static final SessionProviderHolder.Listener<Object> EMPTY = value -> { };

    private DeferredProvider() {
    }
}
