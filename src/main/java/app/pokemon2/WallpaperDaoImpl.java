/*
 * Runs WallpaperDao's queries on pokemon_wallpaper by hand through Room, in the same pattern as
 * PokemonDaoImpl. Each suspend lookup binds its arguments, runs once through query and is mapped
 * by readAll. The filtered and liked lists become QueryPagingSource instances that map each page
 * with the same readAll. The tables given to each paging source decide which writes make it
 * reload, and the type filters are bound with PokemonDaoImpl.bindTypes.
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

import app.database.entity.PokemonWallpaper;
import app.model.type.PokemonType;
import app.paging.QueryPagingSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the pokemon_wallpaper table, joined to pokemon and pokemon_type for the filters and
 * to pokemon_wallpaper_like for the liked list.
 */
public final class WallpaperDaoImpl implements WallpaperDao {
    /**
     * The database that every query and paging source here runs against.
     */
    public final RoomDatabase database;

    public WallpaperDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    /**
     * Returns null when no wallpaper has this id, because query is called with firstOnly.
     */
    @Override
    public Object getWallpaperById(int i, Continuation<? super PokemonWallpaper> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM pokemon_wallpaper WHERE id = ?", 1);
        acquire.bindLong(1, i);
        return query(acquire, true, continuation);
    }

    /**
     * The inner query takes the loadSize highest ids not above id, and the outer query restores
     * ascending order. With ids 1 to 10 stored, id 10 and loadSize 4 give 7, 8, 9 and 10.
     */
    @Override
    public Object getWallpaperPage(int i, int loadSize, Continuation<? super List<PokemonWallpaper>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM (SELECT * FROM pokemon_wallpaper WHERE id <= ? ORDER BY id DESC LIMIT ?) ORDER BY id ASC", 2);
        acquire.bindLong(1, i);
        acquire.bindLong(2, loadSize);
        return query(acquire, false, continuation);
    }

    /**
     * The forward page includes id itself: with ids 5 to 9 stored, id 5 and loadSize 2 give 5 and
     * 6.
     */
    @Override
    public Object getWallpaperPageFrom(int i, int loadSize, Continuation<? super List<PokemonWallpaper>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM pokemon_wallpaper WHERE id >= ? ORDER BY id ASC LIMIT ?", 2);
        acquire.bindLong(1, i);
        acquire.bindLong(2, loadSize);
        return query(acquire, false, continuation);
    }

    @Override
    public Object getWallpapersByPokemonId(int i, Continuation<? super List<PokemonWallpaper>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM pokemon_wallpaper WHERE pokemon_id = ? ORDER BY id ASC", 1);
        acquire.bindLong(1, i);
        return query(acquire, false, continuation);
    }

    @Override
    public Object getWallpapersByIds(List<Integer> ids, Continuation<? super List<PokemonWallpaper>> continuation) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM pokemon_wallpaper WHERE id IN (");
        // One placeholder per id; an empty list builds IN (), which matches no row.
        StringUtil.appendPlaceholders(newStringBuilder, ids.size());
        newStringBuilder.append(")");
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), ids.size());
        int index = 1;
        for (Integer id : ids) {
            if (id == null) {
                // A null element binds NULL, which no id equals, so it adds no row.
                acquire.bindNull(index);
            } else {
                acquire.bindLong(index, id.intValue());
            }
            index++;
        }
        return query(acquire, false, continuation);
    }

    @Override
    public PagingSource<Integer, PokemonWallpaper> getPagingSourceByQueryAndTypes(String searchQuery, List<? extends PokemonType> pokemonTypes) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT pokemon_wallpaper.* FROM pokemon_wallpaper INNER JOIN pokemon ON pokemon.id = pokemon_wallpaper.pokemon_id WHERE (pokemon.name LIKE ? OR pokemon_wallpaper.image LIKE ?) AND pokemon_wallpaper.pokemon_id IN (SELECT pokemon_id FROM pokemon_type WHERE type IN (");
        StringUtil.appendPlaceholders(newStringBuilder, pokemonTypes.size());
        newStringBuilder.append(")) ORDER BY pokemon_wallpaper.id ASC");
        // There are two arguments more than there are types, one for the pattern in each LIKE
        // clause.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), pokemonTypes.size() + 2);
        // The same pattern is bound to both LIKE placeholders.
        acquire.bindString(1, searchQuery);
        acquire.bindString(2, searchQuery);
        // The types follow the two pattern arguments, so they start at index 3; two types fill
        // indexes 3 and 4.
        PokemonDaoImpl.bindTypes(acquire, 3, pokemonTypes);
        // Both joined entity tables are tracked, so a write to either one reloads the results.
        return pagingSource(acquire, "pokemon_wallpaper", "pokemon");
    }

    @Override
    public PagingSource<Integer, PokemonWallpaper> getPagingSourceByTypes(List<? extends PokemonType> pokemonTypes) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM pokemon_wallpaper WHERE pokemon_id IN (SELECT pokemon_id FROM pokemon_type WHERE type IN (");
        StringUtil.appendPlaceholders(newStringBuilder, pokemonTypes.size());
        newStringBuilder.append(")) ORDER BY id ASC");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), pokemonTypes.size());
        PokemonDaoImpl.bindTypes(acquire, 1, pokemonTypes);
        // Only pokemon_wallpaper is tracked, because this query reads no other entity table.
        return pagingSource(acquire, "pokemon_wallpaper");
    }

    @Override
    public PagingSource<Integer, PokemonWallpaper> getLikedPagingSource() {
        // The query has no placeholders, so it is acquired with 0 arguments.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT pokemon_wallpaper.* FROM pokemon_wallpaper INNER JOIN pokemon_wallpaper_like ON pokemon_wallpaper_like.wallpaper_id = pokemon_wallpaper.id WHERE pokemon_wallpaper_like.liked = 1 ORDER BY pokemon_wallpaper_like.last_updated DESC", 0);
        // A like or unlike reloads the list.
        return pagingSource(acquire, "pokemon_wallpaper", "pokemon_wallpaper_like");
    }

    // tables are those Room tracks (pokemon_type, which has no entity, is left out).
    private PagingSource<Integer, PokemonWallpaper> pagingSource(RoomSQLiteQuery acquire, String... tables) {
        return new QueryPagingSource<PokemonWallpaper>(acquire, this.database, tables) {
            @Override
            protected List<PokemonWallpaper> convertRows(Cursor cursor) {
                // Each page is mapped with the same readAll as the one-shot reads.
                return readAll(cursor);
            }
        };
    }

    // A one-shot read: false means no transaction, and the query is released after its single run.
    // With firstOnly the result is the first row, or null when there is none.
    private Object query(final RoomSQLiteQuery acquire, final boolean firstOnly, Continuation continuation) {
        // execute suspends the caller until the Callable's result resumes continuation. The result
        // is typed as Object, so one helper can return either a list or a single wallpaper.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                Cursor query = DBUtil.query(WallpaperDaoImpl.this.database, acquire, false, null);
                try {
                    List<PokemonWallpaper> rows = readAll(query);
                    if (!firstOnly) {
                        return rows;
                    }
                    return rows.isEmpty() ? null : rows.get(0);
                } finally {
                    // The cursor is closed and the query released in finally, so a failed read
                    // frees both.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Column positions are looked up by name, so the mapping works both for SELECT * and for the
     * pokemon_wallpaper.* columns of the joins; a missing column throws.
     */
    static List<PokemonWallpaper> readAll(Cursor query) {
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "pokemon_id");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "image");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "primary_color");
        ArrayList<PokemonWallpaper> arrayList = new ArrayList<>(query.getCount());
        while (query.moveToNext()) {
            // The arguments follow PokemonWallpaper's constructor order: id, pokemon_id, image,
            // primary_color.
            arrayList.add(new PokemonWallpaper(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4)));
        }
        return arrayList;
    }
}
