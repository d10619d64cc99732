// Stand-in: the Firebase transport runtime's event store (not served), only the members the code
// calls.
package persistence;

import transport.TransportContext;

public interface EventStore {
    /** Drops old events; returns how many went. */
    int cleanUp();

    /** The stored events of the context, at most the configured batch size. */
    Iterable<PersistedEvent> loadBatch(TransportContext transportContext);

    boolean hasPendingEventsFor(TransportContext transportContext);
}
