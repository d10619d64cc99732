package app.di;

import ads.InterstitialAdsManager;
import ads.PurchaseStateManager;
import ads.RewardedAdsManager;
import ads.SettingsManager;
import app.flickr.NativeAdsRepository;
import app.flickr.PokemonRepository;
import app.pokemon2.WallpaperDao;
import detail.PokemonDetailViewModel;
import ads.internal.q7_2;

public final class ViewModelFactoryDefinition extends nh.i_2 implements mh.p_2 {
    public static final ViewModelFactoryDefinition INSTANCE = new ViewModelFactoryDefinition();

    public ViewModelFactoryDefinition() {
        super(2);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        nj.a_2 scope = (nj.a_2) obj;
        kj.a_2 parameters = (kj.a_2) obj2;
        q7_2.h(scope, "$this$viewModel");
        q7_2.h(parameters, "parameters");
        // The Integer passed in parameters becomes the int first argument of
        // PokemonDetailViewModel. A caller requesting this view model without one gets the
        // exception below.
        Object value = parameters.a(nh.s_2.a(Integer.class));
        if (value != null) {
            int intValue = ((Number) value).intValue();
            return new PokemonDetailViewModel(intValue, (PokemonRepository) scope.a(nh.s_2.a(PokemonRepository.class), null, null), (WallpaperDao) scope.a(nh.s_2.a(WallpaperDao.class), null, null), (PurchaseStateManager) scope.a(nh.s_2.a(PurchaseStateManager.class), null, null), (SettingsManager) scope.a(nh.s_2.a(SettingsManager.class), null, null), (InterstitialAdsManager) scope.a(nh.s_2.a(InterstitialAdsManager.class), null, null), (RewardedAdsManager) scope.a(nh.s_2.a(RewardedAdsManager.class), null, null), (NativeAdsRepository) scope.a(nh.s_2.a(NativeAdsRepository.class), null, null), (wh.d0_2) scope.a(nh.s_2.a(wh.d0_2.class), null, null));
        }
        // Message is "No value found for type '" followed by the text oj.a_2.a gives for Integer,
        // then a closing quote.
        String message = TypeDescriber.describeType(Integer.class, android.support.v4.media.a_2.a("No value found for type '"), '\'');
        // rethrow never returns; the outer throw exists only to satisfy the compiler's flow
        // checks.
        throw rethrow(new gj.c_2(message));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing and the exception leaves unchanged.
        throw (T) thrown;
    }
}
