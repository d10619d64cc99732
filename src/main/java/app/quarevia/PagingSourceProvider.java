package app.quarevia;

import androidx.paging.PagingSource;

import app.database.entity.PokemonEntity;

import app.util2.LambdaBase;

import functions.ActionCallback;

/**
 * Supplies the given paging source to the pager.
 */
public final class PagingSourceProvider extends LambdaBase implements ActionCallback {

    /**
     * Every invoke call hands back this same instance; no new source is built per call.
     */
    public final PagingSource<Integer, PokemonEntity> pagingSourceFactory;

    public PagingSourceProvider(PagingSource<Integer, PokemonEntity> pagingSourceFactory) {
        super(0);
        this.pagingSourceFactory = pagingSourceFactory;
    }

    @Override
    public final Object invoke() {
        return this.pagingSourceFactory;
    }
}
