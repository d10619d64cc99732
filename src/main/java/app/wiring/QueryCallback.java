/*
 * Serves one of three roles, chosen by the constructor and recorded in kind. It can run a guarded
 * check that an Uploader's store has pending events for a context, run the matching query inside
 * an SQLiteEventStore transaction, or act as a SearchView close listener that restores a toolbar's
 * start inset. The field named toolbar holds the Uploader, the SQLiteEventStore or a Toolbar,
 * depending on the constructor.
 */
package app.wiring;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.valletec.galretor.ui.screen.libraries.LibrariesActivity;
import com.valletec.galretor.ui.screen.pokemon.ability.PokemonAbilityActivity;

import persistence.SQLiteEventStore;
import synchronization.SynchronizationGuard;
import transport.TransportContext;

import kotlin.jvm.internal.Intrinsics;

public final class QueryCallback implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, SearchView.OnCloseListener
{
    public final int kind;
    public final Object toolbar;
    public final Object target;

    public QueryCallback(Uploader uploader, TransportContext context)
    {
        kind = 0;
        toolbar = uploader;
        target = context;
    }

    public QueryCallback(SQLiteEventStore store, TransportContext context)
    {
        kind = 1;
        toolbar = store;
        target = context;
    }

    public QueryCallback(Toolbar toolbarView, LibrariesActivity activity)
    {
        kind = 2;
        toolbar = toolbarView;
        target = activity;
    }

    public QueryCallback(Toolbar toolbarView, PokemonAbilityActivity activity)
    {
        kind = 3;
        toolbar = toolbarView;
        target = activity;
    }

    @Override
    public Object execute()
    {
        // Delegates to the event store's pending-event check for the stored context and returns
        // its result boxed.
        return ((Uploader) toolbar).eventStore.hasPendingEventsFor((TransportContext) target);
    }

    @Override
    public Object apply(final Object database)
    {
        SQLiteEventStore store = (SQLiteEventStore) toolbar;
        TransportContext context = (TransportContext) target;
        // A context with no stored id can have no events, so FALSE is returned without querying
        // the events table.
        Long contextId = store.getTransportContextId((SQLiteDatabase) database, context);
        // LIMIT 1 stops at the first matching row, and moveToNext is true only if such a row
        // exists. For example, a single event for the context yields TRUE.
        return contextId == null ? Boolean.FALSE
                : SQLiteEventStore.tryWithCursor(store.getDb()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
                Cursor::moveToNext);
    }

    @Override
    public boolean onClose()
    {
        // Kind 2 is the libraries screen and any other kind is the ability screen. Both restore
        // the start inset to the activity's saved toolbarInset, keep the current end inset, and
        // return false so default close handling continues.
        switch (kind)
        {
            case 2:
                Toolbar toolbarLibraries = (Toolbar) toolbar;
                LibrariesActivity activity = (LibrariesActivity) target;
                int ignoreLibraries = LibrariesActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                toolbarLibraries.setContentInsetsRelative(activity.toolbarInset, toolbarLibraries.getContentInsetEnd());
                return false;

            default:
                Toolbar toolbarPokemon = (Toolbar) toolbar;
                PokemonAbilityActivity pokemonActivity = (PokemonAbilityActivity) target;
                PokemonAbilityActivity companion = PokemonAbilityActivity.Companion;
                Intrinsics.checkNotNullParameter(pokemonActivity, "this$0");
                toolbarPokemon.setContentInsetsRelative(pokemonActivity.toolbarInset, toolbarPokemon.getContentInsetEnd());
                return false;
        }
    }
}
