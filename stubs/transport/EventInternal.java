// Stand-in: the Firebase transport runtime's EventInternal (not served): one stored event, its payload and
// metadata; toBuilder copies it for changes.
package transport;

import java.util.HashMap;
import java.util.Map;

import encoding.Encoding;

/**
 * Each built event takes its own copy of the builder's metadata map, so later addMetadata calls on
 * that builder leave the event unchanged; the payload array is shared, not copied.
 */
public final class EventInternal {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Encoding encoding;
    public final byte[] payload;
    public final Integer code;
    public final Map<String, String> metadata;

    private EventInternal(Builder builder) {
        transportName = builder.transportName;
        eventMillis = builder.eventMillis;
        uptimeMillis = builder.uptimeMillis;
        encoding = builder.encoding;
        payload = builder.payload;
        code = builder.code;
        metadata = new HashMap<>(builder.metadata);
    }

    public Builder toBuilder() {
        Builder builder = new Builder(transportName, eventMillis, uptimeMillis, encoding, payload, code);
        builder.metadata.putAll(metadata);
        return builder;
    }

    public static final class Builder {
        private final String transportName;
        private final long eventMillis;
        private final long uptimeMillis;
        private final Encoding encoding;
        private final byte[] payload;
        private final Integer code;
        private final Map<String, String> metadata = new HashMap<>();

        public Builder(String transportName, long eventMillis, long uptimeMillis, Encoding encoding, byte[] payload, Integer code) {
            this.transportName = transportName;
            this.eventMillis = eventMillis;
            this.uptimeMillis = uptimeMillis;
            this.encoding = encoding;
            this.payload = payload;
            this.code = code;
        }

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public EventInternal build() {
            return new EventInternal(this);
        }
    }
}
