/*
 * Reads and writes cached API responses in the poke_api_response table through Room, implementing
 * ApiResponseDao's suspend functions by hand. Each method wraps its database work in a Callable
 * and passes it to CoroutinesRoom.execute, which runs it on Room's executor and resumes the given
 * continuation with the result. The constructor builds the insert adapter and the shared delete
 * statement once, and every later insert and clear reuses them. Each read builds its own
 * RoomSQLiteQuery and releases it when its cursor is closed. Both writes run inside a transaction
 * that commits only once setTransactionSuccessful is reached.
 */
package app.pokemon2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.PokeApiResponse;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the poke_api_response table: stored responses keyed by url.
 */
public final class ApiResponseDaoImpl implements ApiResponseDao {
    /**
     * The database that every call runs against; each Callable reaches it through
     * ApiResponseDaoImpl.this.
     */
    public final RoomDatabase database;
    /**
     * Built once here and reused by each insert, so the INSERT statement comes from createQuery
     * rather than being rebuilt per call.
     */
    public final EntityInsertionAdapter<PokeApiResponse> insertionAdapter;
    /**
     * A shared statement for clear: acquire hands out the compiled DELETE, and release returns it
     * for the next call.
     */
    public final SharedSQLiteStatement deleteAllAdapter;

    public ApiResponseDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<PokeApiResponse>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE swaps the row stored for the same url.
                return "INSERT OR REPLACE INTO `poke_api_response` (`url`,`json`,`lastUpdatedInMillis`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, PokeApiResponse pokeApiResponse) {
                // Indexes 1 to 3 follow the column list in createQuery (url, json,
                // lastUpdatedInMillis), so reordering either side stores values in the wrong
                // columns.
                supportSQLiteStatement.bindString(1, pokeApiResponse.url);
                supportSQLiteStatement.bindString(2, pokeApiResponse.json);
                supportSQLiteStatement.bindLong(3, pokeApiResponse.lastUpdatedInMillis);
            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM poke_api_response";
            }
        };
    }

    @Override
    public Object getApiResponse(String url, Continuation<? super PokeApiResponse> continuation) {
        // The query is acquired before execute and released only in the Callable's finally, so
        // each call builds its own query object and runs it once.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM poke_api_response WHERE url = ?", 1);
        acquire.bindString(1, url);
        // Passing false means the read opens no transaction; the continuation is resumed with the
        // PokemonApiResponse or null returned by the Callable.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<PokeApiResponse>() {
            @Override
            public PokeApiResponse call() throws Exception {
                Cursor query = DBUtil.query(ApiResponseDaoImpl.this.database, acquire, false, null);
                try {
                    // Column positions are looked up by name, so the read does not depend on the
                    // table's column order, but a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "json");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "lastUpdatedInMillis");
                    // With no row for this url, the result is null.
                    if (query.moveToFirst()) {
                        return new PokeApiResponse(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3));
                    }
                    return null;
                } finally {
                    // Closing the cursor and then releasing the query in finally also happens when
                    // the read throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertApiResponse(final PokeApiResponse pokeApiResponse, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The insert commits only if setTransactionSuccessful is reached; when insert
                // throws, endTransaction ends the transaction without committing.
                ApiResponseDaoImpl.this.database.beginTransaction();
                try {
                    ApiResponseDaoImpl.this.insertionAdapter.insert(pokeApiResponse);
                    ApiResponseDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ApiResponseDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins and released after it
                // ends, in finally, so it goes back to the shared adapter even when the delete
                // throws.
                SupportSQLiteStatement acquire = ApiResponseDaoImpl.this.deleteAllAdapter.acquire();
                ApiResponseDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ApiResponseDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ApiResponseDaoImpl.this.database.endTransaction();
                    ApiResponseDaoImpl.this.deleteAllAdapter.release(acquire);
                }
            }
        }, continuation);
    }
}
