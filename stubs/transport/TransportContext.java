// Stand-in: the Firebase transport runtime's TransportContext (not served): which backend, at which
// priority and with which extras a batch of events goes.
package transport;

public final class TransportContext {
    private final String backendName;
    private final byte[] extras;
    private final int priority;

    public TransportContext(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public String getBackendName() {
        return backendName;
    }

    public byte[] getExtras() {
        return extras;
    }

    public int getPriority() {
        return priority;
    }
}
