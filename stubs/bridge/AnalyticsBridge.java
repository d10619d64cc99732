// Stand-in: the handler Crashlytics' analytics proxy registers for when Firebase Analytics becomes
// available (Crashlytics is not rebuilt), under the name the code uses. It keeps its proxy (typed
// Object: the proxy is the first commit's crashlytics.AnalyticsHandler) and records the connector if
// one is ever handed over; it does nothing else.
package bridge;

import n9.DeferredValue;
import n9.SessionProviderHolder;

public final class AnalyticsBridge implements SessionProviderHolder.Listener<Object> {
    public final Object handler;
    public volatile Object connector;

    public AnalyticsBridge(Object handler) {
        this.handler = handler;
    }

    @Override
    public void onAvailable(DeferredValue<Object> value) {
        connector = value.get();
    }
}
