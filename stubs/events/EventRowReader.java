// Stand-in: the Firebase transport runtime's event-row reader of SQLiteEventStore.loadEvents (not served):
// turns each events row (_id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code,
// inline) into a PersistedEvent of the context; a payload kept outside the row is read from event_payloads.
package events;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;
import java.util.List;

import encoding.Encoding;
import persistence.PersistedEvent;
import persistence.PersistedEventImpl;
import persistence.SQLiteEventStore;
import transport.EventInternal;
import transport.TransportContext;

public final class EventRowReader implements SQLiteEventStore.Function<Cursor, Object> {
    private final SQLiteEventStore store;
    private final List<PersistedEvent> events;
    private final TransportContext transportContext;

    public EventRowReader(SQLiteEventStore store, List<PersistedEvent> events, TransportContext transportContext) {
        this.store = store;
        this.events = events;
        this.transportContext = transportContext;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            String encodingName = cursor.getString(4);
            Encoding encoding = encodingName == null ? SQLiteEventStore.DEFAULT_ENCODING : Encoding.of(encodingName);
            byte[] payload = cursor.getInt(7) != 0 ? cursor.getBlob(5) : readPayload(id);
            Integer code = cursor.isNull(6) ? null : cursor.getInt(6);
            EventInternal event = new EventInternal.Builder(cursor.getString(1), cursor.getLong(2), cursor.getLong(3),
                    encoding, payload, code).build();
            events.add(new PersistedEventImpl(id, transportContext, event));
        }
        return null;
    }

    private byte[] readPayload(long eventId) {
        return SQLiteEventStore.tryWithCursor(store.getDb().query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), cursor -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            while (cursor.moveToNext()) {
                byte[] chunk = cursor.getBlob(0);
                bytes.write(chunk, 0, chunk.length);
            }
            return bytes.toByteArray();
        });
    }
}
