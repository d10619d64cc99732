/*
 * Constructs a PokemonRepository for Koin from ten collaborators: remote config, settings, four
 * DAOs, a Moshi instance, two API services and a CoroutineDispatcher. Each is resolved from the
 * calling Scope by type with no qualifier, and the request's parameters play no part in the build.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import ads.RemoteConfigManager;
import ads.SettingsManager;
import api.weather.PokeApiService;
import api.weather.GalreTorService;
import app.flickr.PokemonRepository;
import app.pokemon2.ApiResponseDao;
import app.pokemon2.PokemonDao;
import app.pokemon2.PokemonWallpaperLikeDao;
import app.pokemon2.WallpaperDao;
import ads.internal.q7_2;

public final class ContentRepositoryDefinition extends nh.i_2 implements mh.p_2 {
    public static final ContentRepositoryDefinition INSTANCE = new ContentRepositoryDefinition();

    public ContentRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        q7_2.h(scope, "$this$single");
        q7_2.h(params, "it");
        // Moshi and the CoroutineDispatcher are fetched without a qualifier, so the repository
        // receives whichever unqualified binding of those types the scope holds. A missing binding
        // makes Scope.get throw before the constructor runs.
        return new PokemonRepository((RemoteConfigManager) scope.get(nh.s_2.a(RemoteConfigManager.class), null, null), (PokemonDao) scope.get(nh.s_2.a(PokemonDao.class), null, null), (ApiResponseDao) scope.get(nh.s_2.a(ApiResponseDao.class), null, null), (com.squareup.moshi.Moshi) scope.get(nh.s_2.a(com.squareup.moshi.Moshi.class), null, null), (PokeApiService) scope.get(nh.s_2.a(PokeApiService.class), null, null), (WallpaperDao) scope.get(nh.s_2.a(WallpaperDao.class), null, null), (SettingsManager) scope.get(nh.s_2.a(SettingsManager.class), null, null), (GalreTorService) scope.get(nh.s_2.a(GalreTorService.class), null, null), (PokemonWallpaperLikeDao) scope.get(nh.s_2.a(PokemonWallpaperLikeDao.class), null, null), (CoroutineDispatcher) scope.get(nh.s_2.a(CoroutineDispatcher.class), null, null));
    }
}
