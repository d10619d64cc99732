/*
 * Callable that inserts a list of likes through the DAO's insertion adapter inside one database
 * transaction and returns their row ids in list order. If any insert throws, the success mark is
 * skipped, so endTransaction rolls back the whole batch.
 */
package app.pokemon2;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertAllAndReturnIdsCallable implements Callable<List<Long>> {
    public final PokemonWallpaperLikeDaoImpl dao;
    public final List likes;

    public InsertAllAndReturnIdsCallable(PokemonWallpaperLikeDaoImpl pokemonWallpaperLikeDaoImpl, List list) {
        this.dao = pokemonWallpaperLikeDaoImpl;
        this.likes = list;
    }

    @Override
    public List<Long> call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.dao.insertionAdapter.insertAndReturnIdsList(this.likes);
            this.dao.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
