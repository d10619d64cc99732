// Stand-in: the Firebase transport runtime's AutoValue_PersistedEvent (not served).
package persistence;

import transport.EventInternal;
import transport.TransportContext;

/**
 * Unlike the class AutoValue generates, this stub accepts a null context or event instead of
 * throwing NullPointerException, and it uses identity equals and hashCode.
 */
public final class PersistedEventImpl implements PersistedEvent {
    private final long id;
    private final TransportContext transportContext;
    private final EventInternal event;

    public PersistedEventImpl(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportContext getTransportContext() {
        return transportContext;
    }

    @Override
    public EventInternal getEvent() {
        return event;
    }
}
