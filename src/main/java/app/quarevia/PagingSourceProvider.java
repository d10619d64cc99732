package app.quarevia;

import androidx.paging.PagingSource;

import app.database.entity.PokemonEntity;

import app.util2.LambdaBase;

import functions.ActionCallback;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the pager a new paging source from the given factory each time it asks.
 */
public final class PagingSourceProvider extends LambdaBase implements ActionCallback {

    /**
     * Called on every invoke, so a source that the pager invalidated is never handed back.
     */
    public final Function0<PagingSource<Integer, PokemonEntity>> pagingSourceFactory;

    public PagingSourceProvider(Function0<PagingSource<Integer, PokemonEntity>> pagingSourceFactory) {
        super(0);
        this.pagingSourceFactory = pagingSourceFactory;
    }

    @Override
    public final Object invoke() {
        return this.pagingSourceFactory.invoke();
    }
}
