// Stand-in: the Firebase transport runtime's SQLite event store (not served), under the name the code
// uses, only the members called: it records dropped-event counts by log source and reason in memory.
// `CursorCallback` is the store's Function over a query's Cursor.
package data.migrations;

import java.util.LinkedHashMap;
import java.util.Map;

import g5.ErrorCodes;
import z4.Logger;

public class MigrationRunner implements MigrationTask {
    public static final Logger logger = new Logger();

    public final Map<String, Map<ErrorCodes.Reason, Long>> dropped = new LinkedHashMap<>();

    @Override
    public synchronized void report(long count, ErrorCodes.Reason reason, String logSource) {
        Map<ErrorCodes.Reason, Long> byReason = dropped.get(logSource);
        if (byReason == null) {
            byReason = new LinkedHashMap<>();
            dropped.put(logSource, byReason);
        }
        Long before = byReason.get(reason);
        byReason.put(reason, (before == null ? 0L : before) + count);
    }

    @Override
    public synchronized Object execute() {
        return new LinkedHashMap<>(dropped);
    }

    public interface CursorCallback<T, U> {
        U onCursor(T cursor);
    }
}
