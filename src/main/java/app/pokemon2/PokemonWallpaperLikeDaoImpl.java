/*
 * Room DAO implementation for the pokemon_wallpaper_like table. The constructor builds three
 * reusable statements on the shared database: an INSERT OR IGNORE adapter, an UPDATE OR IGNORE
 * adapter keyed by id, and a delete-all statement. Writes run inside transactions through
 * CoroutinesRoom.execute with its transaction flag set. Reads use pooled RoomSQLiteQuery objects
 * with a CancellationSignal and map every column to a PokemonWallpaperLike. The two insert methods
 * hand their work to callables that read the database and insertionAdapter fields, and the upsert
 * methods wrap the interface's default implementations in one Room transaction.
 */
package app.pokemon2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.PokemonWallpaperLike;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

public final class PokemonWallpaperLikeDaoImpl implements PokemonWallpaperLikeDao {
    /**
     * Shared by every statement below, and read directly by the two insert callables.
     */
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAllAdapter;
    public final EntityInsertionAdapter<PokemonWallpaperLike> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<PokemonWallpaperLike> updateAdapter;

    @Override
    public Object upsertLike(final PokemonWallpaperLike pokemonWallpaperLike, Continuation<? super Unit> continuation) {
        // withTransaction runs the interface's default upsertLike as a suspending block inside one
        // transaction, so all of its reads and writes commit together or roll back together.
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                return PokemonWallpaperLikeDao.DefaultImpls.upsertLike(PokemonWallpaperLikeDaoImpl.this, pokemonWallpaperLike, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object upsertLikes(final List<PokemonWallpaperLike> list, Continuation<? super Unit> continuation) {
        // Wraps the list version the same way, so the whole batch is one transaction rather than
        // one transaction per like.
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                return PokemonWallpaperLikeDao.DefaultImpls.upsertLikes(PokemonWallpaperLikeDaoImpl.this, list, transactionContinuation);
            }
        }, continuation);
    }

    public PokemonWallpaperLikeDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Each adapter compiles its SQL once and reuses the statement, binding a new entity on
        // each call.
        this.insertionAdapter = new EntityInsertionAdapter<PokemonWallpaperLike>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a like built with the default id
                // leaves the key to SQLite, which assigns a new rowid if id is an INTEGER PRIMARY
                // KEY. OR IGNORE skips, without an exception, a row that would break a constraint,
                // such as an id that already exists.
                return "INSERT OR IGNORE INTO `pokemon_wallpaper_like` (`id`,`wallpaper_id`,`liked`,`likes`,`last_updated`,`previous_liked`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, PokemonWallpaperLike pokemonWallpaperLike) {
                // Binding indexes follow the column list in the query. Booleans are stored as 1 or
                // 0, and the reads below turn them back with != 0.
                supportSQLiteStatement.bindLong(1, pokemonWallpaperLike.id);
                supportSQLiteStatement.bindLong(2, pokemonWallpaperLike.wallpaperId);
                supportSQLiteStatement.bindLong(3, pokemonWallpaperLike.liked ? 1L : 0L);
                supportSQLiteStatement.bindLong(4, pokemonWallpaperLike.likes);
                supportSQLiteStatement.bindLong(5, pokemonWallpaperLike.lastUpdated);
                supportSQLiteStatement.bindLong(6, pokemonWallpaperLike.previousLiked ? 1L : 0L);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PokemonWallpaperLike>(roomDatabase) {
            @Override
            public String createQuery() {
                // Overwrites every column of the row whose id matches the entity's id. If no row
                // has that id nothing changes, and OR IGNORE skips an update that would break a
                // constraint.
                return "UPDATE OR IGNORE `pokemon_wallpaper_like` SET `id` = ?,`wallpaper_id` = ?,`liked` = ?,`likes` = ?,`last_updated` = ?,`previous_liked` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, PokemonWallpaperLike pokemonWallpaperLike) {
                supportSQLiteStatement.bindLong(1, pokemonWallpaperLike.id);
                supportSQLiteStatement.bindLong(2, pokemonWallpaperLike.wallpaperId);
                supportSQLiteStatement.bindLong(3, pokemonWallpaperLike.liked ? 1L : 0L);
                supportSQLiteStatement.bindLong(4, pokemonWallpaperLike.likes);
                supportSQLiteStatement.bindLong(5, pokemonWallpaperLike.lastUpdated);
                supportSQLiteStatement.bindLong(6, pokemonWallpaperLike.previousLiked ? 1L : 0L);
                // Parameter 7 feeds the WHERE clause, so the entity's own id both selects the row
                // and is written back into it.
                supportSQLiteStatement.bindLong(7, pokemonWallpaperLike.id);
            }
        };
        // This shared statement is handed out by acquire and must be given back with release, as
        // clearLikes does.
        this.deleteAllAdapter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM pokemon_wallpaper_like";
            }
        };
    }

    @Override
    public Object clearLikes(Continuation<? super Unit> continuation) {
        // The true flag makes Room run the callable on its transaction path. The begin, success
        // and end calls inside still decide whether the delete commits.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = PokemonWallpaperLikeDaoImpl.this.deleteAllAdapter.acquire();
                PokemonWallpaperLikeDaoImpl.this.database.beginTransaction();
                try {
                    // If the delete throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the delete back.
                    acquire.executeUpdateDelete();
                    PokemonWallpaperLikeDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PokemonWallpaperLikeDaoImpl.this.database.endTransaction();
                    // The statement is released only after the transaction ends, and it is
                    // released even when the delete fails.
                    PokemonWallpaperLikeDaoImpl.this.deleteAllAdapter.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getLike(int i, Continuation<? super PokemonWallpaperLike> continuation) {
        // The single argument is the wallpaper id, not the row id.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM pokemon_wallpaper_like WHERE wallpaper_id == ?", 1);
        acquire.bindLong(1, i);
        // The false flag runs the read outside a transaction. The CancellationSignal lets Room
        // cancel the query if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<PokemonWallpaperLike>() {
            @Override
            public PokemonWallpaperLike call() throws Exception {
                PokemonWallpaperLike pokemonWallpaperLike;
                Cursor query = DBUtil.query(PokemonWallpaperLikeDaoImpl.this.database, acquire, false, null);
                try {
                    // getColumnIndexOrThrow throws if a column is missing from the result, rather
                    // than returning a bad index that would misread a field.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "wallpaper_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "liked");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "likes");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_updated");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "previous_liked");
                    // Only the first matching row is read, so any further rows with the same
                    // wallpaper id are ignored. An empty result yields null.
                    if (query.moveToFirst()) {
                        pokemonWallpaperLike = new PokemonWallpaperLike(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3) != 0, query.getInt(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6) != 0);
                    } else {
                        pokemonWallpaperLike = null;
                    }
                    return pokemonWallpaperLike;
                } finally {
                    query.close();
                    // The pooled query is released after its single use because this read runs
                    // only once.
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<PokemonWallpaperLike> observeLike(int i) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM pokemon_wallpaper_like WHERE wallpaper_id == ?", 1);
        acquire.bindLong(1, i);
        // createFlow reruns the callable and emits a new value each time Room reports a change to
        // pokemon_wallpaper_like. Each run executes outside a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"pokemon_wallpaper_like"}, new Callable<PokemonWallpaperLike>() {
            @Override
            public PokemonWallpaperLike call() throws Exception {
                PokemonWallpaperLike pokemonWallpaperLike;
                Cursor query = DBUtil.query(PokemonWallpaperLikeDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "wallpaper_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "liked");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "likes");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_updated");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "previous_liked");
                    if (query.moveToFirst()) {
                        pokemonWallpaperLike = new PokemonWallpaperLike(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3) != 0, query.getInt(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6) != 0);
                    } else {
                        pokemonWallpaperLike = null;
                    }
                    return pokemonWallpaperLike;
                } finally {
                    // Each run closes only its cursor, because the same bound query serves every
                    // later rerun.
                    query.close();
                }
            }

            // The query stays bound for the life of the flow and is released with it.
            @Override
            public void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public Object getAllLikes(Continuation<? super List<PokemonWallpaperLike>> continuation) {
        // Returns only rows whose liked flag differs from previous_liked. The query takes no
        // arguments, hence the count of 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM pokemon_wallpaper_like WHERE liked != previous_liked", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<PokemonWallpaperLike>>() {
            @Override
            public List<PokemonWallpaperLike> call() throws Exception {
                Cursor query = DBUtil.query(PokemonWallpaperLikeDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "wallpaper_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "liked");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "likes");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_updated");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "previous_liked");
                    // getCount sizes the list up front. An empty result gives an empty list, not
                    // null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new PokemonWallpaperLike(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3) != 0, query.getInt(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6) != 0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getLikesSnapshot(Continuation<? super List<PokemonWallpaperLike>> continuation) {
        // Unlike getAllLikes, this reads every row whatever its flags.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM pokemon_wallpaper_like", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<PokemonWallpaperLike>>() {
            @Override
            public List<PokemonWallpaperLike> call() throws Exception {
                Cursor query = DBUtil.query(PokemonWallpaperLikeDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "wallpaper_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "liked");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "likes");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "last_updated");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "previous_liked");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new PokemonWallpaperLike(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3) != 0, query.getInt(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6) != 0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteLike(final PokemonWallpaperLike pokemonWallpaperLike, Continuation<? super Unit> continuation) {
        // Runs the update adapter for this like inside a transaction: the row with the same id
        // receives the like's values, and an id that matches no row changes nothing.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PokemonWallpaperLikeDaoImpl.this.database.beginTransaction();
                try {
                    PokemonWallpaperLikeDaoImpl.this.updateAdapter.handle(pokemonWallpaperLike);
                    PokemonWallpaperLikeDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PokemonWallpaperLikeDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAndReturnId(PokemonWallpaperLike pokemonWallpaperLike, Continuation<? super Long> continuation) {
        // The callable opens its own transaction inside Room's transaction path and returns the
        // inserted row id.
        return CoroutinesRoom.execute(this.database, true, new InsertAndReturnIdCallable(this, pokemonWallpaperLike), continuation);
    }

    @Override
    public Object insertAllAndReturnIds(List<PokemonWallpaperLike> list, Continuation<? super List<Long>> continuation) {
        // The returned ids follow the order of the list.
        return CoroutinesRoom.execute(this.database, true, new InsertAllAndReturnIdsCallable(this, list), continuation);
    }

    @Override
    public Object deleteLikes(final List<PokemonWallpaperLike> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PokemonWallpaperLikeDaoImpl.this.database.beginTransaction();
                try {
                    // handleMultiple applies the update statement to each like in turn within this
                    // one transaction, so a failure partway through rolls back the earlier updates
                    // too.
                    PokemonWallpaperLikeDaoImpl.this.updateAdapter.handleMultiple(list);
                    PokemonWallpaperLikeDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PokemonWallpaperLikeDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
