/*
 * Pairs an owner and a target whose types depend on the constructor, so one class serves four
 * unrelated callbacks. These are: loading a batch through an Uploader, reading events with their
 * metadata inside an SQLiteEventStore transaction, restoring the addresses screen when its search
 * view closes, and completing a task with a session report. Each method casts owner and target to
 * the types stored by its matching constructor, so a method works only on an instance built for
 * its own role.
 */
package app.wiring;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;

import reports.SessionReport;
import app.ui.binding.CoordinatorSearchBinding;

import com.valletec.galretor.ui.screen.addresses.AddressesActivity;

import encoding.Encoding;
import events.EventRowReader;
import metadata.MetadataRowReader;
import persistence.PersistedEvent;
import persistence.PersistedEventImpl;
import persistence.SQLiteEventStore;
import sender.ReportTransportSender;
import serialization.ReportJsonTransform;
import synchronization.SynchronizationGuard;
import tasks.TaskCompletionSource;
import transport.EventInternal;
import transport.TransportContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class LoadCallback implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, SearchView.OnCloseListener
{
    public final Object owner;
    public final Object target;

    public LoadCallback(Uploader loader, TransportContext context)
    {
        owner = loader;
        target = context;
    }

    public LoadCallback(SQLiteEventStore store, TransportContext context)
    {
        owner = store;
        target = context;
    }

    public LoadCallback(CoordinatorSearchBinding binding, AddressesActivity activity)
    {
        owner = binding;
        target = activity;
    }

    public LoadCallback(TaskCompletionSource task, SessionReport report)
    {
        owner = task;
        target = report;
    }

    @Override
    public Object execute()
    {
        // Returns the event store's batch for the stored context unchanged.
        return ((Uploader) owner).eventStore.loadBatch((TransportContext) target);
    }

    @Override
    public Object apply(final Object database)
    {
        SQLiteEventStore storage = (SQLiteEventStore) owner;
        TransportContext context = (TransportContext) target;
        SQLiteDatabase db = (SQLiteDatabase) database;
        Encoding ref = SQLiteEventStore.DEFAULT_ENCODING;
        Objects.requireNonNull(storage);

        // Passed to EventRowReader below; it stays empty when the context has no stored id,
        // because the event query is then skipped.
        final ArrayList<PersistedEvent> events = new ArrayList<>();
        Long contextId = storage.getTransportContextId(db, context);

        if (contextId != null)
        {
            // At most loadBatchSize rows are read, with the limit passed to query as a string.
            SQLiteEventStore.tryWithCursor(db.query(
                    "events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms",
                            "payload_encoding", "payload", "code", "inline"},
                    "context_id = ?",
                    new String[]{contextId.toString()},
                    null,
                    null,
                    null,
                    String.valueOf(storage.config.getLoadBatchSize())), new EventRowReader(storage, events, context));
        }

        Map<Long, Set<SQLiteEventStore.Metadata>> metadataByEvent = new HashMap<>();
        // Builds a comma-separated list from the loaded event ids; for example, ids 3 and 7 give
        // event_id IN (3,7). This step must follow the event query, because it uses the ids that
        // query produced.
        StringBuilder where = new StringBuilder("event_id IN (");

        for (int i = 0; i < events.size(); i++) {
            where.append(events.get(i).getId());
            if (i < events.size() - 1) where.append(",");
        }
        where.append(')');

        // The metadata row reader groups name and value pairs by event id in metadataByEvent.
        SQLiteEventStore.tryWithCursor(db.query("event_metadata", new String[]{"event_id", "name", "value"},
                where.toString(), null, null, null, null), new MetadataRowReader(metadataByEvent));

        ListIterator<PersistedEvent> it = events.listIterator();
        while (it.hasNext()) {
            PersistedEvent ev = it.next();
            // Events with no metadata keep their original object.
            if (!metadataByEvent.containsKey(ev.getId())) continue;
            EventInternal.Builder b = ev.getEvent().toBuilder();
            for (SQLiteEventStore.Metadata m : metadataByEvent.get(ev.getId())) b.addMetadata(m.key, m.value);
            // Setting through the iterator keeps the list order and the original id and context.
            // It swaps in an event rebuilt with every metadata pair added.
            it.set(new PersistedEventImpl(ev.getId(), ev.getTransportContext(), b.build()));
        }
        return events;
    }

    @Override
    public boolean onClose()
    {
        CoordinatorSearchBinding binding = (CoordinatorSearchBinding) owner;
        AddressesActivity activity = (AddressesActivity) target;

        int value = AddressesActivity.DEFAULT_INDEX;

        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(activity, "this$0");

        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.emptyContainer.setVisibility(View.GONE);

        // A layout saved earlier is shown again and the reference is then cleared, so a second
        // close does nothing more to it.
        FrameLayout layout = activity.pendingSnackbarLayout;
        if (layout != null)
        {
            layout.setVisibility(View.VISIBLE);
        }

        activity.pendingSnackbarLayout = null;
        // Returning false lets the SearchView carry on with its default close behavior.
        return false;
    }

    public void onComplete(Exception task)
    {
        // Used with the task and report constructor: a non-null exception fails the task,
        // otherwise the task completes with the stored report.
        TaskCompletionSource taskSource = (TaskCompletionSource) owner;
        SessionReport report = (SessionReport) target;
        ReportJsonTransform analytics = ReportTransportSender.JSON_TRANSFORM;
        if (task != null)
        {
            taskSource.setException(task);
        }
        else
        {
            taskSource.setResult(report);
        }
    }
}
