/*
 * Builds a list view model from a mix of call-time parameters and scope bindings, in a fixed
 * order. The DAO is resolved first, then the Integer and LiveData parameters are looked up by
 * type, and the remaining four bindings are resolved inside the constructor call. A missing
 * parameter stops construction with a DefinitionParameterException before any later lookup runs.
 */
package app.di;

import androidx.lifecycle.LiveData;
import app.pokemon2.WallpaperDao;
import app.util2.LambdaBase;
import app.util2.Reflection;
import app.wallpapers.PokemonWallpapersListViewModel;
import kotlin.jvm.functions.Function2;
import org.koin.core.error.DefinitionParameterException;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import ads.InterstitialAdsManager;
import ads.PurchaseStateManager;
import ads.RewardedAdsManager;
import ads.SettingsManager;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds PokemonWallpapersListViewModel. The Integer id and the type-filters LiveData come from the
 * call's parameters; the DAO, managers and dispatcher come from the scope.
 */
public final class ViewModelDefinition extends LambdaBase implements Function2 {
public static final ViewModelDefinition INSTANCE = new ViewModelDefinition();

  @Override
  public Object invoke(Object p1, Object p2) {
    // Nothing is wrapped on the way out: any throwable, including the parameter exceptions below,
    // reaches the caller as its own type through sneakyThrow.
    try {
      Scope scope = (Scope) p1;
      ParametersHolder parameters = (ParametersHolder) p2;
      WallpaperDao wallpaperDao = (WallpaperDao) DefinitionResolver.resolve(scope, "$this$viewModel", parameters, "parameters", WallpaperDao.class, null, null);
      // getOrNull matches by type, not by position, so the id may be passed before or after the
      // LiveData.
      Object object = parameters.getOrNull(Reflection.of(Integer.class));
      if (object == null) {
        throw new DefinitionParameterException(TypeDescriber.describeType(Integer.class,
              new StringBuilder("No value found for type '"), '\''));
      } else {
        // The value arrives boxed; for parameters (42, filters) this yields pokemonId 42.
        int pokemonId = ((Number) object).intValue();
        Object object2 = parameters.getOrNull(Reflection.of(LiveData.class));
        // The filters LiveData parameter is required in the same way as the id.
        if (object2 == null) {
          throw new DefinitionParameterException(TypeDescriber.describeType(LiveData.class,
              new StringBuilder("No value found for type '"), '\''));
        } else {
          PokemonWallpapersListViewModel pokemonWallpapersListViewModel = new PokemonWallpapersListViewModel(pokemonId, (LiveData) object2, wallpaperDao, (PurchaseStateManager) scope.get(Reflection.of(PurchaseStateManager.class), null, null), (SettingsManager) scope.get(Reflection.of(SettingsManager.class), null, null), (InterstitialAdsManager) scope.get(Reflection.of(InterstitialAdsManager.class), null, null), (RewardedAdsManager) scope.get(Reflection.of(RewardedAdsManager.class), null, null), (CoroutineDispatcher) scope.get(Reflection.of(CoroutineDispatcher.class), null, null));
          return pokemonWallpapersListViewModel;
        }
      }
    } catch (Throwable thrown) {
      // The return type only satisfies the compiler; sneakyThrow always throws, so this statement
      // never completes normally.
      throw sneakyThrow(thrown);
    }
  }

    public ViewModelDefinition() {
        super(2);
    }

    // Rethrows any throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
