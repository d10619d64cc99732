/*
 * Serves two constructors through shared fields. As an SQLiteEventStore function it adds a
 * dropped-event count for a log source and reason. As a guarded critical section it stores an
 * Uploader context's next call time. apply and execute read the three fields back as different
 * types, so each method fits only its matching constructor.
 */
package app.wiring;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import encoding.Encoding;
import metrics.LogEventDropped;
import persistence.RowExistsFunction;
import persistence.SQLiteEventStore;
import synchronization.SynchronizationGuard;
import transport.TransportContext;

public final class DatabaseCallback implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Function
{
    public final Object source;
    public final Object reason;
    public final long count;

    @Override
    public Object apply(final Object transaction)
    {
        final String tag = (String) source;
        final LogEventDropped.Reason reason = (LogEventDropped.Reason) this.reason;
        final long events = count;
        final SQLiteDatabase database = (SQLiteDatabase) transaction;

        Encoding unused = SQLiteEventStore.DEFAULT_ENCODING;
        Boolean exists = (Boolean) SQLiteEventStore.tryWithCursor(
                database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                        new String[]{tag, Integer.toString(reason.number)}),
                RowExistsFunction.INSTANCE);

        // The upsert takes two steps: with no row, a new one starts at the given count; otherwise
        // the count is added, so 3 stored plus 5 dropped gives 8. The count is a long spliced into
        // the SQL, while source and reason stay bound parameters.
        if (!exists)
        {
            ContentValues cv = new ContentValues();
            cv.put("log_source", tag);
            cv.put("reason", reason.number);
            cv.put("events_dropped_count", Long.valueOf(events));
            database.insert("log_event_dropped", null, cv);
        }
        else
        {
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = " +
                            "events_dropped_count + " + events + " WHERE log_source = ? AND reason = ?",
                    new String[]{tag, Integer.toString(reason.number)});
        }

        return null;
    }

    @Override
    public Object execute()
    {
        final Uploader runtime = (Uploader) source;
        final TransportContext context = (TransportContext) reason;
        final long delay = count;

        // The next call time is the clock's current time plus the delay; for example, time 1000
        // and delay 500 give 1500.
        runtime.eventStore.recordNextCallTime(context, delay + runtime.clock.getTime());
        return null;
    }

    public DatabaseCallback(Uploader runtime, TransportContext context, long delay)
    {
        source = runtime;
        reason = context;
        count = delay;
    }

    public DatabaseCallback(String tag, LogEventDropped.Reason reason, long eventsDropped)
    {
        source = tag;
        this.reason = reason;
        count = eventsDropped;
    }
}
