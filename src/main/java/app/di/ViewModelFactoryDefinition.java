/*
 * Builds a PokemonWallpapersPreviewViewModel for Koin from an Integer taken from the request's
 * parameters plus eight services resolved from the scope by type. If the parameters hold no
 * Integer, it throws a DefinitionParameterException naming the missing type instead of returning a
 * model.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.error.DefinitionParameterException;
import ads.InterstitialAdsManager;
import ads.PurchaseStateManager;
import ads.RewardedAdsManager;
import ads.SettingsManager;
import app.flickr.NativeAdsRepository;
import app.flickr.PokemonRepository;
import app.pokemon2.WallpaperDao;
import pokemon.wallpapers.preview.PokemonWallpapersPreviewViewModel;
import ads.internal.q7_2;

public final class ViewModelFactoryDefinition extends nh.i_2 implements mh.p_2 {
    public static final ViewModelFactoryDefinition INSTANCE = new ViewModelFactoryDefinition();

    public ViewModelFactoryDefinition() {
        super(2);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        q7_2.h(scope, "$this$viewModel");
        q7_2.h(parameters, "parameters");
        // getOrNull finds the value by its Integer type, not by its position in the parameters.
        Object value = parameters.getOrNull(nh.s_2.a(Integer.class));
        if (value != null) {
            // For a request made with the value 7, intValue is 7 and becomes the model's first
            // constructor argument.
            int intValue = ((Number) value).intValue();
            return new PokemonWallpapersPreviewViewModel(intValue, (PokemonRepository) scope.get(nh.s_2.a(PokemonRepository.class), null, null), (WallpaperDao) scope.get(nh.s_2.a(WallpaperDao.class), null, null), (PurchaseStateManager) scope.get(nh.s_2.a(PurchaseStateManager.class), null, null), (SettingsManager) scope.get(nh.s_2.a(SettingsManager.class), null, null), (InterstitialAdsManager) scope.get(nh.s_2.a(InterstitialAdsManager.class), null, null), (RewardedAdsManager) scope.get(nh.s_2.a(RewardedAdsManager.class), null, null), (NativeAdsRepository) scope.get(nh.s_2.a(NativeAdsRepository.class), null, null), (CoroutineDispatcher) scope.get(nh.s_2.a(CoroutineDispatcher.class), null, null));
        }
        // The message is the prefix, the full name of the Integer class and a closing quote, built
        // by TypeDescriber.
        String message = TypeDescriber.describeType(Integer.class, new StringBuilder("No value found for type '"), '\'');
        // rethrow never returns normally. Writing throw before the call tells the compiler this
        // path ends, so m needs no return after it.
        throw rethrow(new DefinitionParameterException(message));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
