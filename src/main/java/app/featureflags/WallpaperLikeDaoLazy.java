package app.featureflags;

import android.content.ComponentCallbacks;

import app.util2.ClassReferences;
import app.util2.LambdaBase;

import functions.ActionCallback;

import app.pokemon2.PokemonWallpaperLikeDao;

import injection.KoinAccess;

import org.koin.core.qualifier.Qualifier;

/**
 * Builds the lazy behind wallpaperLikeDao, which resolves PokemonWallpaperLikeDao from the
 * component's Koin. The qualifier and callback arguments are ignored.
 */
public final class WallpaperLikeDaoLazy extends LambdaBase implements ActionCallback {
    public final ComponentCallbacks component;

    public WallpaperLikeDaoLazy(final ComponentCallbacks componentCallbacks, Qualifier qualifier, final ActionCallback callback) {
        super(0);
        this.component = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.component;
        return KoinAccess.koinOf(componentCallbacks).get((ClassReferences.of(PokemonWallpaperLikeDao.class)),
                null, null);
    }
}
