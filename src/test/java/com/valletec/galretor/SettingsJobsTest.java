/*
 * Checks the settings screen and what it reaches: the unit and shake choices seen on the main
 * screen, the go-ad-free purchase and restart, and the prompts chosen by screen-view counts and by
 * the remotely set latest version. Tests seed SharedPreferences, remote values and the test
 * billing client before opening settings, since each prompt is decided as the screen opens. Other
 * tests check the credits and libraries screens, a hidden animation, the feature-flags screen with
 * its debug actions, and the web page screen. After every test, the billing client and the
 * latest_version value are put back.
 */
package com.valletec.galretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;
import androidx.work.WorkManager;

import ads.UpdateDialogManager;
import app.database.entity.PokeApiResponse;
import app.pokemon2.ApiResponseDao;

import com.android.billingclient.api.BillingClient;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.valletec.galretor.manager.PageViewCountManager;
import com.valletec.galretor.ui.screen.attributions.AttributionsActivity;
import com.valletec.galretor.ui.screen.featureflags.FeatureFlagsActivity;
import com.valletec.galretor.ui.screen.libraries.LibrariesActivity;
import com.valletec.galretor.ui.screen.main.MainActivity;
import com.valletec.galretor.ui.screen.settings.SettingsActivity;
import com.valletec.galretor.ui.shared.activity.WebViewActivity;
import com.valletec.galretor.work.SyncPokemonWallpaperLikesCoroutineWorker;

import host.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Settings and what it opens or prompts, with the rules of its prompts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends AppTest {

    @After
    public void putBackStore() {
        BillingClient.resetForTest();
        // Puts latest_version back to 66, the value that tests raising it start from, so no update
        // prompt carries over.
        remote("latest_version", 66);
    }

    private SettingsActivity openSettings() {
        return launch(SettingsActivity.class, new Intent(app, SettingsActivity.class));
    }

    /** The screens the user has seen so far, as the app counts them. */
    private void seenScreens(long count) {
        // commit writes synchronously, so the count is stored before the next screen opens and
        // reads it.
        koin(SharedPreferences.class).edit().putLong("PAGE_VIEW_COUNT", count).putBoolean("CLEAR_PAGE_VIEW_COUNT_KEY", true).commit();
    }

    private static Dialog waitForDialog() {
        // Requires a dialog that is showing, not just one that was created.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void settingsOpenFromTheMainScreenAndTheirChoiceShowsThere() {
        MainActivity main = openMainScreen();
        // 46°F is about 7.8°C, which appears after the switch as the rounded 8°C checked below.
        assertNotNull(findText(root(main), "46°F"));
        main.findViewById(R.id.settings_image_view).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        // Builds settings from the exact intent the main screen started, so any extras it passes
        // are kept.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, next).setup();
        RadioButton imperial = settings.get().findViewById(R.id.thirdOptionOne);
        assertTrue(imperial.isChecked());

        ((RadioButton) settings.get().findViewById(R.id.thirdOptionTwo)).performClick();
        ((RadioButton) settings.get().findViewById(R.id.radioFive)).performClick();
        // Tearing settings down returns to the main screen, which must then redraw in the newly
        // chosen unit.
        settings.pause().stop().destroy();
        waitFor("the main screen in °C", () -> findText(root(main), "8°C") != null);
        assertNull(findText(root(main), "46°F"));
        // The radioFive choice is expected to store the shake refresh setting as off.
        assertFalse(koin(SharedPreferences.class).getBoolean("SHAKE_REFRESH", true));
        assertTrue(((RadioButton) openSettings().findViewById(R.id.thirdOptionTwo)).isChecked());
    }

    @Test
    public void goingAdFreeFromSettingsBuysItAndRestartsTheApp() {
        BillingClient.offerForTest("ad_free", "$2.99");
        SettingsActivity settings = openSettings();
        waitFor("the offer", () -> findText(root(settings), "Go ad free ($2.99)") != null);

        BillingClient.purchaseForTest("ad_free");
        click(root(settings), "Go ad free ($2.99)");
        // Buying ad-free restarts the process through ProcessPhoenix, which starts its own
        // activity carrying the intents to reopen.
        Intent restart = waitForStart(settings);
        assertEquals(ProcessPhoenix.class.getName(), restart.getComponent().getClassName());
        ArrayList<Intent> next = restart.getParcelableArrayListExtra("phoenix_restart_intents");
        // The first intent to reopen must be the app's launcher intent.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), next.get(0).getComponent());
    }

    @Test
    public void enoughScreensSeenOfferGoingAdFree() {
        BillingClient.offerForTest("ad_free", "$2.99");
        // 14 is one below the go-ad-free threshold of 15 checked in
        // promptRulesFollowThePageViewThresholds; the offer appears only once settings itself is
        // counted as a screen.
        seenScreens(14);
        SettingsActivity settings = openSettings();
        Dialog dialog = waitForDialog();
        assertEquals(List.of("Enjoying the app?", "Remove all ads for $2.99 and support further development.", "Cancel", "Go ad free"),
                texts(dialog.getWindow().getDecorView()));
        // The shown offer is recorded as JSON with a launch count of 1, which later limits it to
        // one showing.
        waitFor("the offer's launch stored", () -> koin(SharedPreferences.class).getString("AD_FREE_LAUNCH_INFO", "").contains("\"launchCount\":1"));

        BillingClient.purchaseForTest("ad_free");
        click(dialog.getWindow().getDecorView(), "Go ad free");
        assertEquals(ProcessPhoenix.class.getName(), waitForStart(settings).getComponent().getClassName());
    }

    @Test
    public void aRefusedReviewFallsBackToTheGoAdFreeOffer() {
        BillingClient.offerForTest("ad_free", "$2.99");
        // 19 stands one below the review threshold of 20, so opening settings asks for a review
        // first.
        seenScreens(19);
        openSettings();
        Dialog dialog = waitForDialog();
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.startsWith("requestInAppReview")));
        assertNotNull(findText(dialog.getWindow().getDecorView(), "Go ad free"));
        // A refused review stores no launch info, so it is not counted as shown.
        assertNull(koin(SharedPreferences.class).getString("REVIEW_LAUNCH_INFO", null));
    }

    @Test
    public void promptRulesFollowThePageViewThresholds() {
        PageViewCountManager prompts = koin(PageViewCountManager.class);
        // Compares by identity: the loaded rules replace the default object, and only then are the
        // thresholds the remote ones.
        waitFor("the prompts' rules", () -> prompts.reviewGuidelines != PageViewCountManager.DEFAULT_LAUNCH_GUIDELINES);
        PageViewCountManager.LaunchInfo none = new PageViewCountManager.LaunchInfo(0, 0);
        // The widget offer from 10 screens, go-ad-free from 15, the review from 20; each once, the review up to
        // three times 20 screens apart.
        assertFalse(prompts.widgetGuidelines.isEligible(9, none));
        assertTrue(prompts.widgetGuidelines.isEligible(10, none));
        assertFalse(prompts.adFreeGuidelines.isEligible(14, none));
        assertTrue(prompts.adFreeGuidelines.isEligible(15, none));
        // A LaunchInfo of (15, 1) is read here as one launch at 15 screens, so go-ad-free never
        // shows again, even at 40.
        assertFalse(prompts.adFreeGuidelines.isEligible(40, new PageViewCountManager.LaunchInfo(15, 1)));
        assertFalse(prompts.reviewGuidelines.isEligible(19, none));
        assertTrue(prompts.reviewGuidelines.isEligible(20, none));
        assertFalse(prompts.reviewGuidelines.isEligible(39, new PageViewCountManager.LaunchInfo(20, 1)));
        // Twenty screens after a review at 20, that is at 40, a second review is allowed.
        assertTrue(prompts.reviewGuidelines.isEligible(40, new PageViewCountManager.LaunchInfo(20, 1)));
        // With three reviews already shown, none follows, even at 100 screens.
        assertFalse(prompts.reviewGuidelines.isEligible(100, new PageViewCountManager.LaunchInfo(60, 3)));
    }

    @Test
    public void aNewerVersionPromptsItsDownload() {
        // 70 is above the 66 restored after each test, so an update counts as available.
        remote("latest_version", 70);
        SettingsActivity settings = openSettings();
        Dialog dialog = waitForDialog();
        assertEquals(List.of("Update available", "A newer version of the app is available to download.", "Skip this version", "Cancel", "Download"),
                texts(dialog.getWindow().getDecorView()));
        click(dialog.getWindow().getDecorView(), "Download");
        Intent download = waitForStart(settings);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse("https://downloads.example/apk/app-1.10.6.apk"), download.getData());
    }

    @Test
    public void theUpdatePromptFollowsVersionEveryFifthCallAndSkip() {
        SettingsActivity settings = openSettings();
        UpdateDialogManager updates = koin(UpdateDialogManager.class);
        SharedPreferences prefs = koin(SharedPreferences.class);
        // Settings made call 1 with no newer version; calls 2 to 5 come between the shown ones.
        assertNull(ShadowDialog.getLatestDialog());
        remote("latest_version", 70);
        for (int call = 2; call <= 5; call++) updates.showUpdateDialog(settings);
        assertNull(ShadowDialog.getLatestDialog());
        // Call 6 is the next fifth call, so the dialog shows.
        updates.showUpdateDialog(settings);
        Dialog dialog = waitForDialog();

        click(dialog.getWindow().getDecorView(), "Skip this version");
        idle(100);
        // Skipping stores the skipped version number itself.
        assertEquals(70, prefs.getInt("SKIP_VERSION", -1));
        ShadowDialog.reset();
        // Call 11 is a showing call, but version 70 was skipped, so nothing appears.
        for (int call = 7; call <= 11; call++) updates.showUpdateDialog(settings);
        assertNull(ShadowDialog.getLatestDialog());
        remote("latest_version", 71);
        // Call 16 falls on version 71, which is not skipped, so the dialog returns.
        for (int call = 12; call <= 16; call++) updates.showUpdateDialog(settings);
        assertNotNull(waitForDialog());
    }

    @Test
    public void attributionsAndLibrariesOpenFromSettings() {
        SettingsActivity settings = openSettings();
        click(root(settings), "Attributions");
        AttributionsActivity attributions = follow(settings, AttributionsActivity.class);
        waitFor("the attributions", () -> texts(root(attributions)).containsAll(List.of("AccuWeather", "OpenWeather")));

        click(root(settings), "Open-source libraries");
        LibrariesActivity libraries = follow(settings, LibrariesActivity.class);
        waitFor("the libraries", () -> findText(root(libraries), "FastAdapter") != null);
        assertNotNull(findText(root(libraries), "AboutLibraries"));
        View row = findText(root(libraries), "FastAdapter");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent link = shadowOf(libraries).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://github.com/mikepenz/FastAdapter", link.getDataString());
    }

    @Test
    public void threeTapsOnTheThingShowThePrize() {
        // The egg is a chain of view animations, which advance with the frames: let them come on their own.
        ShadowChoreographer.setPaused(false);
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        // Gives any data source a 60 000 ms duration, so whatever sound the animation plays can
        // prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        SettingsActivity settings = openSettings();
        for (int tap = 0; tap < 3; tap++) {
            // The idle after each tap lets the animation chain move on before the next tap.
            settings.getBinding().iconImage.performClick();
            idle(100);
        }
        waitFor("the prize", () -> shadowOf(settings.getBinding().iconImage.getDrawable()).getCreatedFromResId() == R.drawable.ic_pokemon_prize);
        assertEquals(View.GONE, settings.getBinding().divider.getVisibility());
        assertEquals(1, sounds.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, sounds.get(0).getState());
    }

    @Test
    public void theFeatureFlagsScreenStaysHiddenAndRunsItsSwitchesAndActions() {
        // Not a test device (the advertising id is the zero id): tapping the title does not reveal the screen.
        SettingsActivity settings = openSettings();
        // Gives the asynchronous test-device check half a second of wall time to finish before the
        // title is tapped.
        long checked = System.currentTimeMillis() + 500;
        waitFor("the test-device check", () -> System.currentTimeMillis() > checked);
        for (int tap = 0; tap < 8; tap++) settings.getBinding().titleText.performClick();
        assertEquals(View.GONE, settings.getBinding().fourthButton.getVisibility());

        ApiResponseDao apiCache = koin(ApiResponseDao.class);
        // Seeds one cache entry, so the clear-cache action has something to remove.
        await((scope, done) -> apiCache.insertApiResponse(new PokeApiResponse("https://pokeapi.co/api/v2/pokemon/1/", "{}", 1L), done));
        SharedPreferences prefs = koin(SharedPreferences.class);
        // A stored expiry, set to Long.MAX_VALUE, lets the expire action be seen by the key's
        // removal.
        prefs.edit().putLong("POKEMON_WALLPAPERS_EXPIRATION_TIME", Long.MAX_VALUE).commit();
        FeatureFlagsActivity flagsScreen = launch(FeatureFlagsActivity.class, new Intent(app, FeatureFlagsActivity.class));
        PreferenceFragmentCompat flags = (PreferenceFragmentCompat) flagsScreen.getSupportFragmentManager().getFragments().get(0);
        String syncTag = SyncPokemonWallpaperLikesCoroutineWorker.class.getName();
        // The count taken before the actions, so the sync action must add exactly one job.
        int syncsBefore = workCount(syncTag);
        String[] flagKeys = {"feature_flags_enabled", "FLAG_LAZY_LOADING_EXPERIMENT", "flag_ads", "FLAG_ANALYTICS_COLLECTION"};

        ((SwitchPreference) flags.findPreference(app.getString(R.string.feature_flags_enabled_key))).performClick();
        for (String key : flagKeys) assertTrue(key, prefs.getBoolean(key, false));
        shadowOf(flagsScreen).clickMenuItem(R.id.action_disable_all_flags);
        for (String key : flagKeys) assertFalse(key, prefs.getBoolean(key, true));

        for (int action : new int[] {R.string.debug_clear_api_cache, R.string.debug_clear_image_cache, R.string.debug_fetch_remote_config,
                R.string.debug_expire_rewarded_wallpapers, R.string.debug_refresh_trial, R.string.debug_clear_likes,
                R.string.debug_sync_likes, R.string.debug_refresh_widget}) {
            Preference preference = flags.findPreference(app.getString(action));
            preference.performClick();
            // Each action is given time to run before the next is clicked.
            idle(200);
        }
        waitFor("the API cache cleared", () -> await((scope, done) -> apiCache.getApiResponse("https://pokeapi.co/api/v2/pokemon/1/", done)) == null);
        assertFalse(prefs.contains("POKEMON_WALLPAPERS_EXPIRATION_TIME"));
        waitFor("the likes' sync", () -> workCount(syncTag) == syncsBefore + 1);
        waitFor("the widget's refresh", () -> workCount("CurrentWeatherAppWidgetOneTimeWork") == 1);
    }

    private int workCount(String tag) {
        try {
            return WorkManager.getInstance(app).getWorkInfosByTag(tag).get().size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aWebLinkOpensTheWebPageScreenWhichLoadsOnlyWebAddresses() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/page")).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> handlers = app.getPackageManager().queryIntentActivities(link, 0);
        // Only the app's web page screen may resolve a browsable https link.
        assertEquals(1, handlers.size());
        assertEquals(WebViewActivity.class.getName(), handlers.get(0).activityInfo.name);

        // The intent is pointed at the resolved activity by name, so the screen gets the same
        // intent the system would deliver.
        WebViewActivity page = launch(WebViewActivity.class, link.setClassName(app, handlers.get(0).activityInfo.name));
        WebView web = (WebView) views(root(page), v -> v instanceof WebView).get(0);
        assertEquals("https://example.org/page", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        WebViewActivity ftp = launch(WebViewActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("ftp://example.org/page")).setClass(app, WebViewActivity.class));
        // An ftp address reaches the same screen but is never loaded.
        assertNull(shadowOf((WebView) views(root(ftp), v -> v instanceof WebView).get(0)).getLastLoadedUrl());
    }
}
