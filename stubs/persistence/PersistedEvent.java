// Stand-in: the Firebase transport runtime's PersistedEvent (not served): a stored event with its row id
// and transport context.
package persistence;

import transport.EventInternal;
import transport.TransportContext;

public interface PersistedEvent {
    long getId();

    TransportContext getTransportContext();

    EventInternal getEvent();
}
