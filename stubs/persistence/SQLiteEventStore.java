// Stand-in: the Firebase transport runtime's SQLiteEventStore (not served), only the members app/wiring
// calls: the database, its config, the transport-context lookup and the cursor helper.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import encoding.Encoding;
import transport.TransportContext;

public class SQLiteEventStore {
    public static final Encoding DEFAULT_ENCODING = Encoding.of("proto");

    public final EventStoreConfig config;
    private final SQLiteDatabase db;

    public SQLiteEventStore(SQLiteDatabase db, EventStoreConfig config) {
        this.db = db;
        this.config = config;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /** The row id of the context in transport_contexts, or null when it has none. */
    public Long getTransportContextId(SQLiteDatabase db, TransportContext transportContext) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        List<String> args = new ArrayList<>();
        args.add(transportContext.getBackendName());
        args.add(String.valueOf(transportContext.getPriority()));
        if (transportContext.getExtras() != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(transportContext.getExtras(), Base64.DEFAULT));
        } else {
            selection.append(" and extras is null");
        }
        return tryWithCursor(db.query("transport_contexts", new String[]{"_id"}, selection.toString(),
                args.toArray(new String[0]), null, null, null), cursor -> cursor.moveToNext() ? cursor.getLong(0) : null);
    }

    /** Applies the function to the cursor and closes the cursor. */
    public static <T> T tryWithCursor(Cursor cursor, Function<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface Function<T, U> {
        U apply(T input);
    }

    /** One event_metadata row. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
