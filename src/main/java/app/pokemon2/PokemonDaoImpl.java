/*
 * Runs PokemonDao's queries on the pokemon table by hand through Room. Each suspend lookup builds
 * a RoomSQLiteQuery, binds its arguments in placeholder order and passes it to query. That helper
 * runs the query once on Room's executor, maps the cursor to entities with readAll and then
 * releases the query. Each filter lookup builds its SQL with one placeholder per type, binds the
 * types through bindTypes and wraps the query in a QueryPagingSource, which maps each loaded page
 * with the same readAll. WallpaperDaoImpl reuses bindTypes for its own type filters.
 */
package app.pokemon2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.database.entity.PokemonEntity;
import app.model.type.PokemonType;
import app.paging.QueryPagingSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the pokemon table. types and evolutions are stored comma-separated and read back
 * through TypeListParser; the type filters match the lower-case names in pokemon_type.
 */
public final class PokemonDaoImpl implements PokemonDao {
    /**
     * The database that every one-shot query and paging source built here runs against.
     */
    public final RoomDatabase database;

    public PokemonDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    /**
     * Returns null when no row has this id, because query is called with firstOnly.
     */
    @Override
    public Object getPokemonById(int i, Continuation<? super PokemonEntity> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM pokemon WHERE id = ?", 1);
        acquire.bindLong(1, i);
        return query(acquire, true, continuation);
    }

    /**
     * With ids 10 to 15 stored, id 10 and loadSize 3 give 10, 11 and 12. Gaps are skipped: with
     * only 12 and 20 stored, the same call gives those two rows.
     */
    @Override
    public Object getPokemonPage(int i, int loadSize, Continuation<? super List<PokemonEntity>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM pokemon WHERE id >= ? ORDER BY id ASC LIMIT ?", 2);
        acquire.bindLong(1, i);
        acquire.bindLong(2, loadSize);
        return query(acquire, false, continuation);
    }

    /**
     * The inner query takes the loadSize highest ids not above id, and the outer query puts them
     * back in ascending order. With ids 1 to 10 stored, id 10 and loadSize 3 give 8, 9 and 10.
     */
    @Override
    public Object getPokemonPageBefore(int i, int loadSize, Continuation<? super List<PokemonEntity>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM (SELECT * FROM pokemon WHERE id <= ? ORDER BY id DESC LIMIT ?) ORDER BY id ASC", 2);
        acquire.bindLong(1, i);
        acquire.bindLong(2, loadSize);
        return query(acquire, false, continuation);
    }

    @Override
    public Object getPokemonByIds(List<Integer> ids, Continuation<? super List<PokemonEntity>> continuation) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM pokemon WHERE id IN (");
        // One placeholder per id: three ids build IN (?,?,?). An empty list builds IN (), which
        // SQLite accepts and which matches no row.
        StringUtil.appendPlaceholders(newStringBuilder, ids.size());
        newStringBuilder.append(") ORDER BY id ASC");
        // The argument count must equal the number of placeholders appended above, so that binding
        // indexes 1 to ids.size() line up with them.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), ids.size());
        int index = 1;
        for (Integer id : ids) {
            // A null element binds NULL, and id IN (NULL) is never true in SQL, so it adds no row.
            if (id == null) {
                acquire.bindNull(index);
            } else {
                acquire.bindLong(index, id.intValue());
            }
            index++;
        }
        // Ids with no row are left out, and the rows come back in id order rather than the order
        // of ids.
        return query(acquire, false, continuation);
    }

    @Override
    public Object getPokemonIds(Continuation<? super List<Integer>> continuation) {
        // The query has no placeholders, so it is acquired with 0 and nothing is bound.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT id FROM pokemon ORDER BY id ASC", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() throws Exception {
                Cursor query = DBUtil.query(PokemonDaoImpl.this.database, acquire, false, null);
                try {
                    // getCount sizes the list to the row count before the loop adds one element
                    // per row.
                    ArrayList<Integer> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Column 0 is the only selected column; a NULL value comes back as a null
                        // element rather than 0.
                        arrayList.add(query.isNull(0) ? null : Integer.valueOf(query.getInt(0)));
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
    public Object getPokemonByWallpaperId(int i, Continuation<? super PokemonEntity> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT pokemon.* FROM pokemon INNER JOIN pokemon_wallpaper ON pokemon_wallpaper.pokemon_id = pokemon.id WHERE pokemon_wallpaper.id = ?", 1);
        acquire.bindLong(1, i);
        return query(acquire, true, continuation);
    }

    /**
     * Uses the same SQL as getPagingSourceByNameAndTypes, so searchQuery is a LIKE pattern used
     * exactly as given.
     */
    @Override
    public PagingSource<Integer, PokemonEntity> searchPokemon(String searchQuery, List<? extends PokemonType> types) {
        return getPagingSourceByNameAndTypes(searchQuery, types);
    }

    @Override
    public PagingSource<Integer, PokemonEntity> getPokemonByTypes(List<? extends PokemonType> types) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM pokemon WHERE id IN (SELECT pokemon_id FROM pokemon_type WHERE type IN (");
        StringUtil.appendPlaceholders(newStringBuilder, types.size());
        newStringBuilder.append(")) ORDER BY id ASC");
        // The types fill every placeholder, so the count is types.size(): two types give IN (?,?)
        // and two arguments.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), types.size());
        bindTypes(acquire, 1, types);
        return pagingSource(acquire);
    }

    @Override
    public PagingSource<Integer, PokemonEntity> getPagingSourceByNameAndTypes(String name, List<? extends PokemonType> types) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM pokemon WHERE name LIKE ? AND id IN (SELECT pokemon_id FROM pokemon_type WHERE type IN (");
        StringUtil.appendPlaceholders(newStringBuilder, types.size());
        newStringBuilder.append(")) ORDER BY id ASC");
        // There is one argument more than there are types, for the name pattern, which sits before
        // the type placeholders in the SQL text.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), types.size() + 1);
        acquire.bindString(1, name);
        // The types start at index 2 because the name pattern takes index 1.
        bindTypes(acquire, 2, types);
        return pagingSource(acquire);
    }

    // Binds each type's lower-case name from the given index on.
    static void bindTypes(RoomSQLiteQuery acquire, int index, List<? extends PokemonType> types) {
        // index is a local copy, so the caller's start index does not change; three types starting
        // at 2 fill indexes 2, 3 and 4.
        for (PokemonType type : types) {
            acquire.bindString(index, TypeListParser.typeName(type));
            index++;
        }
    }

    // The paging source reloads whenever pokemon is written. pokemon_type has no entity, so Room
    // tracks no changes to it; it only holds the bundled data.
    private PagingSource<Integer, PokemonEntity> pagingSource(RoomSQLiteQuery acquire) {
        return new QueryPagingSource<PokemonEntity>(acquire, this.database, "pokemon") {
            @Override
            protected List<PokemonEntity> convertRows(Cursor cursor) {
                // Each page's cursor is mapped with the same readAll as the one-shot reads.
                return readAll(cursor);
            }
        };
    }

    // A one-shot read: false means no transaction, and the query is released after its single run.
    // With firstOnly the result is the first row, or null when there is none.
    private Object query(final RoomSQLiteQuery acquire, final boolean firstOnly, Continuation continuation) {
        // execute suspends the caller until the Callable's result resumes continuation. The result
        // is typed as Object, so one helper can return either a list or a single entity.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                Cursor query = DBUtil.query(PokemonDaoImpl.this.database, acquire, false, null);
                try {
                    List<PokemonEntity> rows = readAll(query);
                    if (!firstOnly) {
                        return rows;
                    }
                    // Every matching row is read before the first one is kept, so a query that
                    // matches several rows still pays for reading all of them.
                    return rows.isEmpty() ? null : rows.get(0);
                } finally {
                    // The cursor is closed and then the query released in finally, so a failed
                    // read frees both.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Column positions are looked up by name on each call, so the same mapping serves SELECT * and
     * the join's pokemon.* columns; a missing column throws.
     */
    static List<PokemonEntity> readAll(Cursor query) {
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "types");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "description");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "hp");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "attack");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "defense");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "special_attack");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "special_defense");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "speed");
        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "evolutions");
        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "evolved_from");
        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "evolved_from_reason");
        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "height_in_inches");
        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "weight_in_pounds");
        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "wallpaper_images");
        // Sized to the cursor's row count.
        ArrayList<PokemonEntity> arrayList = new ArrayList<>(query.getCount());
        while (query.moveToNext()) {
            // evolved_from and evolved_from_reason are the only columns that may hold NULL.
            Integer evolvedFrom = query.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow12));
            String evolvedFromReason = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
            // The arguments follow PokemonEntity's constructor order. types and evolutions are
            // parsed from their stored text, height is read as an int and weight as a float.
            arrayList.add(new PokemonEntity(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), TypeListParser.parseTypeList(query.getString(columnIndexOrThrow3)),
                    query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8),
                    query.getInt(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), TypeListParser.parseIntList(query.getString(columnIndexOrThrow11)), evolvedFrom, evolvedFromReason,
                    query.getInt(columnIndexOrThrow14), query.getFloat(columnIndexOrThrow15), query.getString(columnIndexOrThrow16)));
        }
        return arrayList;
    }
}
