/*
 * Builds a LikedPokemonWallpapersViewModel from six scope lookups: a WallpaperDao,
 * PurchaseStateManager, SettingsManager, the interstitial and rewarded ad managers, and a
 * CoroutineDispatcher. No parameters are read, so the second argument of m is ignored. The
 * PurchaseStateManager is the type CompositeServiceDefinition creates.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import org.koin.core.scope.Scope;
import ads.InterstitialAdsManager;
import ads.PurchaseStateManager;
import ads.RewardedAdsManager;
import ads.SettingsManager;
import app.util2.s_2;
import app.pokemon2.WallpaperDao;
import app.wallpapers.ui.LikedPokemonWallpapersViewModel;

public final class ExtraViewModelDefinition extends nh.i_2 implements mh.p_2 {
	public static final ExtraViewModelDefinition INSTANCE = new ExtraViewModelDefinition();

	@Override
	public Object m(Object $this$viewModel, Object it) {
		// Lookups run in constructor order; a failure in any of them stops creation before the
		// later ones run.
		Object wallpaperDao = ((Scope) $this$viewModel).get(s_2.a(WallpaperDao.class), null, null);
		Object purchaseStateManager = ((Scope) $this$viewModel).get(s_2.a(PurchaseStateManager.class), null, null);
		Object settingsManager = ((Scope) $this$viewModel).get(s_2.a(SettingsManager.class), null, null);
		Object interstitialAdsManager = ((Scope) $this$viewModel).get(s_2.a(InterstitialAdsManager.class), null, null);
		Object rewardedAdsManager = ((Scope) $this$viewModel).get(s_2.a(RewardedAdsManager.class), null, null);
		Object dispatcher = ((Scope) $this$viewModel).get(s_2.a(CoroutineDispatcher.class), null, null);
		return new LikedPokemonWallpapersViewModel((WallpaperDao) wallpaperDao,
				(PurchaseStateManager) purchaseStateManager, (SettingsManager) settingsManager,
				(InterstitialAdsManager) interstitialAdsManager, (RewardedAdsManager) rewardedAdsManager,
				(CoroutineDispatcher) dispatcher);
	}

	public ExtraViewModelDefinition() {
		super(2);
	}
}
