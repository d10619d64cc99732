// Stand-in: the Firebase transport runtime's event store (not served), only the member the code
// calls.
package persistence;

public interface EventStore {
    /** Drops old events; returns how many went. */
    int cleanUp();
}
