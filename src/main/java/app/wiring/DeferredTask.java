/*
 * Carries four values for one of two callbacks. Built with a DataComponent, items, a WorkItem and
 * a delay, execute marks the items as synced and then schedules the work item. Built with two
 * strings, a timestamp and session info, onAvailable forwards them to the provider's
 * deferOpenSession.
 */
package app.wiring;

import c5.WorkItem;
import k5.ApiClient;
import n9.DeferredValue;
import n9.SessionProviderHolder;
import app.crashlytics.NativeSessionProvider;
import crashdata.SessionInfo;

public final class DeferredTask implements ApiClient.Request, SessionProviderHolder.Listener {
    public final Object owner;
    public final Object items;
    public final Object config;
    public final long timestamp;

    @Override
    public Object execute() {
        DataComponent component = (DataComponent) this.owner;
        Iterable itemList = (Iterable) this.items;
        WorkItem workItem = (WorkItem) this.config;
        long delay = this.timestamp;
        component.repository.markSynced(itemList);
        // The time is the primary cache's current time plus the stored delay. For example, a
        // current time of 1000 and a delay of 500 schedules the item at 1500.
        component.repository.schedule(workItem, component.primaryCache.currentTime() + delay);
        return null;
    }

    @Override
    public void onAvailable(DeferredValue value) {
        ((NativeSessionProvider) value.get()).deferOpenSession((String) this.owner, (String) this.items, this.timestamp, (SessionInfo) this.config);
    }

    public DeferredTask(DataComponent owner, Iterable items, WorkItem config, long timestamp) {
        this.owner = owner;
        this.items = items;
        this.config = config;
        this.timestamp = timestamp;
    }

    public DeferredTask(String owner, String items, long timestamp, SessionInfo config) {
        this.owner = owner;
        this.items = items;
        this.timestamp = timestamp;
        this.config = config;
    }
}
