/*
 * Callable that inserts one like through the DAO's insertion adapter inside a transaction and
 * returns the row id boxed as a Long. The statement is INSERT OR IGNORE, so an ignored row still
 * commits, and Android's SQLite statement then reports -1 rather than an id.
 */
package app.pokemon2;

import app.database.entity.PokemonWallpaperLike;

import java.util.concurrent.Callable;

public class InsertAndReturnIdCallable implements Callable<Long> {
    public final PokemonWallpaperLikeDaoImpl dao;
    public final PokemonWallpaperLike like;

    public InsertAndReturnIdCallable(PokemonWallpaperLikeDaoImpl pokemonWallpaperLikeDaoImpl, PokemonWallpaperLike pokemonWallpaperLike) {
        this.dao = pokemonWallpaperLikeDaoImpl;
        this.like = pokemonWallpaperLike;
    }

    @Override
    public Long call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            long insertAndReturnId = this.dao.insertionAdapter.insertAndReturnId(this.like);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
