/*
 * Drives the wallpapers purchase overlay, the trial, rewarded, native and interstitial ads through
 * the app's own screens and managers under Robolectric. The billing client is primed in each test
 * with offerForTest and purchaseForTest, and ad behaviour is set through remote values. Tests that
 * need ads call adsOn first, and putBackStoreAndAds runs after every test to restore both, so no
 * test's ad or purchase state leaks into the next. Results are read back from the overlay's
 * buttons, the latest dialog, the shared preferences and the managers' suspending getters, which
 * are awaited on the test thread.
 */
package com.valletec.galretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ads.InterstitialAdsManager;
import ads.PurchaseStateManager;
import ads.RewardedAdsManager;
import ads.TrialManager;
import ads4.PokemonAdUnit;
import ads4.ScreenAdUnit;
import app.billing.ProductType;
import app.flickr.NativeAdsRepository;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valletec.galretor.ui.screen.main.MainActivity;
import com.valletec.galretor.ui.screen.pokemon.list.PokemonListActivity;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.list.PokemonWallpapersListActivity;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.shared.view.PokemonWallpapersPurchaseStateOverlay;
import com.valletec.galretor.ui.screen.settings.SettingsActivity;

import host.AppTest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Buying wallpapers and ad-free, the refused trial, rewarded access and the ads, with their rules. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndPurchasesTest extends AppTest {

    /**
     * Runs after every test, failed ones included, so remote values changed by adsOn or by a
     * test's own remote calls never carry over.
     */
    @After
    public void putBackStoreAndAds() {
        // Undoes the offers and purchases this test registered with the billing client.
        BillingClient.resetForTest();
        // Back to how the app reads these keys when Remote Config has none of them.
        remote("ads_disabled", true);
        remote("rewarded_ad_unit_frequency", 1);
        // 0.25 is the default interstitial chance; adsOn raises it to 1 and one test lowers it to
        // 0.
        remote("interstitial_ad_unit_frequency", 0.25);
        remote("interstitial_ad_required_page_views_for_main_screen", 3);
        // 60_000 ms, one minute, is the default gap required after a shown interstitial.
        remote("interstitial_ad_required_time_period", 60_000);
    }

    /** Ads on, as Remote Config turns them on: every rewarded and interstitial chance taken. */
    private static void adsOn() {
        remote("ads_disabled", false);
        remote("rewarded_ad_unit_frequency", 0);
        remote("interstitial_ad_unit_frequency", 1);
    }

    /**
     * Launches the wallpapers list and returns its purchase overlay once the overlay is in the
     * view tree. The wait is needed because the overlay may not be there right after launch.
     */
    private PokemonWallpapersPurchaseStateOverlay openWallpapersOverlay() {
        PokemonWallpapersListActivity list = launch(PokemonWallpapersListActivity.class, new Intent(app, PokemonWallpapersListActivity.class));
        View root = list.getWindow().getDecorView();
        waitFor("the purchase overlay", () -> !views(root, v -> v instanceof PokemonWallpapersPurchaseStateOverlay).isEmpty());
        // Looked up a second time because the waitFor lambda can only return a boolean; the first
        // match is taken.
        return (PokemonWallpapersPurchaseStateOverlay) views(root, v -> v instanceof PokemonWallpapersPurchaseStateOverlay).get(0);
    }

    @Test
    public void buyingWallpapersFromTheListUnlocksThem() {
        // The offer must exist before the overlay opens, since the button's text carries its
        // price.
        BillingClient.offerForTest("pokemon_wallpapers", "$0.99");
        PokemonWallpapersPurchaseStateOverlay overlay = openWallpapersOverlay();
        assertEquals("Unlock all wallpapers for $0.99", overlay.binding.primaryButton.getText().toString());

        // Registered before the click so that the flow the button starts ends in this product
        // being bought.
        BillingClient.purchaseForTest("pokemon_wallpapers");
        overlay.binding.primaryButton.performClick();
        waitFor("the overlay gone", () -> overlay.getVisibility() == View.GONE);
        // await runs the manager's suspending getter and returns its result, which must be the
        // Purchased singleton once the overlay has gone.
        assertSame(PurchaseStateManager.PurchaseState.Purchased.INSTANCE,
                await((scope, done) -> koin(PurchaseStateManager.class).getPurchaseState(ProductType.POKEMON_WALLPAPERS, done)));
    }

    @Test
    public void theTrialIsRefused() {
        BillingClient.offerForTest("pokemon_wallpapers", "$0.99");
        TrialManager trial = koin(TrialManager.class);
        List<ProductType> answered = new ArrayList<>();
        trial.startTrial(ProductType.POKEMON_WALLPAPERS, product -> {
            answered.add(product);
            return Unit.INSTANCE;
        });
        // The callback has already run, once, with the product when startTrial returns, since the
        // list is checked straight after.
        assertEquals(List.of(ProductType.POKEMON_WALLPAPERS), answered);
        // A refused trial leaves the status Unknown rather than setting an active trial.
        assertSame(TrialManager.TrialStatus.Unknown.INSTANCE,
                await((scope, done) -> trial.getTrialStatus(ProductType.POKEMON_WALLPAPERS, done)));
        // The user is offered the purchase, not a trial.
        PokemonWallpapersPurchaseStateOverlay overlay = openWallpapersOverlay();
        assertEquals("Unlock all wallpapers for $0.99", overlay.binding.primaryButton.getText().toString());
    }

    @Test
    public void aWatchedRewardedAdUnlocksWallpapersForItsDays() {
        adsOn();
        BillingClient.offerForTest("pokemon_wallpapers", "$0.99");
        PokemonWallpapersPurchaseStateOverlay overlay = openWallpapersOverlay();
        // The rewarded offer on the secondary button becomes visible later than the overlay
        // itself, so the test waits for it.
        waitFor("the rewarded offer", () -> overlay.binding.secondaryButton.getVisibility() == View.VISIBLE);
        assertEquals("Watch an ad for 1 days of wallpapers", overlay.binding.secondaryButton.getText().toString());

        // Fetched before the click so the test holds the ad that the click shows and can grant its
        // reward directly.
        RewardedAd ad = koin(RewardedAdsManager.class).getRewardedAd();
        overlay.binding.secondaryButton.performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(List.of("Rewarded ad"), texts(shown.getWindow().getDecorView()));
        // Timestamps on both sides of earnReward bound the expiry between before plus one day and
        // now plus one day. 86_400_000 ms is 24 hours, the one day the offer names.
        long before = System.currentTimeMillis();
        ad.earnReward(new RewardItem(1, "Reward"));
        long expires = koin(SharedPreferences.class).getLong("POKEMON_WALLPAPERS_EXPIRATION_TIME", 0);
        assertTrue(expires >= before + 86_400_000L && expires <= System.currentTimeMillis() + 86_400_000L);
        waitFor("the overlay gone", () -> overlay.getVisibility() == View.GONE);
    }

    @Test
    public void anInterstitialShowsWhenOpeningThePokemonList() {
        adsOn();
        // Zero required page views lets the very first opening of the list qualify for an
        // interstitial.
        remote("interstitial_ad_required_page_views_for_main_screen", 0);
        launch(PokemonListActivity.class, new Intent(app, PokemonListActivity.class));
        // getLatestDialog is null until a dialog has been created, so it is checked before
        // isShowing.
        waitFor("the interstitial", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("Interstitial ad"), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        SharedPreferences prefs = koin(SharedPreferences.class);
        // A show records its time and resets the list's page view count to 0; the -1 default makes
        // the assertion fail if the key is absent.
        assertTrue(prefs.getLong("LAST_SHOW_TIME_IN_MILLIS", 0) > 0);
        assertEquals(0, prefs.getLong("POKEMON_LIST_FRAGMENT_PAGE_VIEW_COUNT", -1));
    }

    @Test
    public void theMainListHoldsANativeAd() {
        adsOn();
        MainActivity main = openMainScreen();
        RecyclerView page = main.findViewById(R.id.forecast_list);
        // More than ten items means the page is filled far enough for a native ad row to lie among
        // them.
        waitFor("the page's items", () -> page.getAdapter().getItemCount() > 10);
        boolean seen = false;
        // Rows are scrolled into view one at a time with 50 ms of looper time each, because the
        // RecyclerView only lays out rows near the viewport. The loop stops at the first row
        // showing "Test ad".
        for (int position = 0; position < page.getAdapter().getItemCount() && !seen; position++) {
            page.scrollToPosition(position);
            idle(50);
            seen = findText(page, "Test ad") != null;
        }
        assertTrue("the native ad in the main list", seen);
    }

    @Test
    public void adFreeHidesEveryAdAndTheGoAdFreeOffers() {
        adsOn();
        remote("interstitial_ad_required_page_views_for_main_screen", 0);
        // ad_free is offered and bought before any ad is requested, so both lookups below see the
        // purchase and return null.
        BillingClient.offerForTest("ad_free", "$2.99");
        BillingClient.purchaseForTest("ad_free");
        assertNull(await((scope, done) -> koin(NativeAdsRepository.class).getNativeAd(ScreenAdUnit.MAIN_FRAGMENT, done)));
        assertNull(await((scope, done) -> koin(InterstitialAdsManager.class).getInterstitialAd(PokemonAdUnit.POKEMON_LIST_FRAGMENT, done)));

        // Stored before Settings opens, so the screen starts with a page view count of 30 and the
        // clear flag set. With ad-free bought it must still show no dialog.
        koin(SharedPreferences.class).edit().putLong("PAGE_VIEW_COUNT", 30).putBoolean("CLEAR_PAGE_VIEW_COUNT_KEY", true).commit();
        SettingsActivity settings = launch(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        waitFor("the offer hidden", () -> settings.getBinding().secondButton.getVisibility() == View.GONE);
        // Thirty rounds of 100 ms give three seconds of looper time for any delayed dialog to
        // appear before the check.
        for (int i = 0; i < 30; i++) idle(100);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(koin(SharedPreferences.class).getString("AD_FREE_LAUNCH_INFO", null));
    }

    @Test
    public void interstitialsWaitForPageViewsTheirChanceAndAGap() {
        adsOn();
        // With two required page views and a chance of 0, the first three calls return null; the
        // test counts each call as one page view of the unit.
        remote("interstitial_ad_required_page_views_for_main_screen", 2);
        remote("interstitial_ad_unit_frequency", 0);
        InterstitialAdsManager interstitials = koin(InterstitialAdsManager.class);
        PokemonAdUnit unit = PokemonAdUnit.POKEMON_WALLPAPERS_LIST_FRAGMENT;
        // No chance: none for the first three views.
        for (int view = 1; view <= 3; view++) {
            assertNull(await((scope, done) -> interstitials.getInterstitialAd(unit, done)));
        }
        // Every chance taken: past two views, one shows.
        remote("interstitial_ad_unit_frequency", 1);
        // The fourth call, now past two views with a chance of 1, returns an ad.
        assertNotNull(await((scope, done) -> interstitials.getInterstitialAd(unit, done)));
        // Shown: the count starts again, and within the gap after a show none comes even past two views.
        interstitials.resetPageViewCount(unit);
        // Three more calls clear the two-view bar again but fall within the one-minute gap, so
        // each returns null.
        for (int view = 1; view <= 3; view++) {
            assertNull(await((scope, done) -> interstitials.getInterstitialAd(unit, done)));
        }
        // A gap of 0 ms lifts the last bar, so the next call returns an ad.
        remote("interstitial_ad_required_time_period", 0);
        assertNotNull(await((scope, done) -> interstitials.getInterstitialAd(unit, done)));
    }
}
