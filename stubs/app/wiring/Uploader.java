// Stand-in: the Firebase transport runtime's Uploader (not served), only the member app/wiring's
// LoadCallback and QueryCallback read. The code also names the same class DataComponent, with other
// member names.
package app.wiring;

import persistence.EventStore;

public class Uploader {
    public final EventStore eventStore;

    public Uploader(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
