// Stand-in: Firebase components' OptionalProvider (not served): a deferred provider. Crashlytics and
// Analytics are not rebuilt, so nothing ever becomes available here: it records the listeners that ask
// to be told (whenAvailable, register) and does nothing else.
package components;

import java.util.ArrayList;
import java.util.List;

import n9.SessionProviderHolder;

public class DeferredProvider<T> implements providers.SessionProviderHolder<T> {
    public final List<SessionProviderHolder.Listener<T>> listeners = new ArrayList<>();

    @Override
    public synchronized void whenAvailable(SessionProviderHolder.Listener<T> listener) {
        listeners.add(listener);
    }

    public void register(SessionProviderHolder.Listener<T> listener) {
        whenAvailable(listener);
    }
}
