// Stand-in: the Firebase transport runtime's metadata-row reader of SQLiteEventStore.loadMetadata (not
// served): groups event_metadata rows (event_id, name, value) by event id.
package metadata;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import persistence.SQLiteEventStore;

public final class MetadataRowReader implements SQLiteEventStore.Function<Cursor, Object> {
    private final Map<Long, Set<SQLiteEventStore.Metadata>> metadataByEvent;

    public MetadataRowReader(Map<Long, Set<SQLiteEventStore.Metadata>> metadataByEvent) {
        this.metadataByEvent = metadataByEvent;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set<SQLiteEventStore.Metadata> metadata = metadataByEvent.get(eventId);
            if (metadata == null) {
                metadata = new HashSet<>();
                metadataByEvent.put(eventId, metadata);
            }
            metadata.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
