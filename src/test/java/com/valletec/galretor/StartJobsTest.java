/*
 * Drives the app's start through the real Application under Robolectric, against a stub server
 * that serves a fresh, empty temporary folder for each test. Before each test the server starts
 * and a system property routes the app's requests to it; after each test Koin's global context is
 * stopped, the property cleared and the server stopped. Two tests run the launcher's loading
 * screen with location granted and with it refused, and both expect the main screen next. The
 * third polls WorkManager until the application's unique sync work appears, then checks the stored
 * work version, the three dynamic shortcuts and the list screen that one shortcut opens.
 */
package com.valletec.galretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.valletec.galretor.ui.screen.main.MainActivity;
import com.valletec.galretor.ui.screen.pokemon.list.PokemonListActivity;

import java.time.Duration;
import java.util.List;

import host.AppTest;
import network.StubRoutingInterceptor;
import stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start through the manifest's GalreTorApplication: the launcher's loading screen, the
 * process setup and a launcher shortcut, against the stub server on an empty data folder.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * A new folder for each test, so the server always starts on empty data and no files carry
     * over from an earlier test.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /**
     * Kept so that the teardown stops the same server whose URL the routing property was given.
     */
    private String stubUrl;

    @Before
    public void start() throws Exception {
        stubUrl = StubServer.start(data.getRoot(), 0);
        // StubRoutingInterceptor reads this property to send the app's requests to the server just
        // started.
        System.setProperty(StubRoutingInterceptor.PROPERTY, stubUrl);
    }

    @After
    public void stop() {
        // Koin's global context outlives the Robolectric application; stopping it leaves no
        // started context for the next test's application to meet.
        GlobalContext.INSTANCE.stopKoin();
        System.clearProperty(StubRoutingInterceptor.PROPERTY);
        StubServer.stop(stubUrl);
    }

    /**
     * Runs main-looper tasks due within millis of looper time; work on real background threads is
     * not advanced, which is why the polling loop also sleeps.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the launcher's loading screen until it opens the next screen; returns that intent. */
    private Intent launch(boolean grant) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (grant) {
            // Both the coarse and the fine permission are granted, so any location request the app
            // makes passes the permission check.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            // A GPS fix at 51.5, -0.12 (London), stamped with the current wall-clock time, which
            // the shadow LocationManager reports as its location.
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(51.5);
            fix.setLongitude(-0.12);
            fix.setTime(System.currentTimeMillis());
            shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        }
        // The grant flag is passed on, so AppTest's launcher run answers the permission request
        // with the same outcome that was set up here.
        return AppTest.startFromLauncher(app, grant);
    }

    @Test
    public void launcherWithLocationOpensTheMainScreen() throws Exception {
        Intent next = launch(true);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launcherWithLocationDeniedStillOpensTheMainScreenAfterTheSnackbar() throws Exception {
        // Loading starts on every permission outcome.
        Intent next = launch(false);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void applicationPublishesShortcutsAndEnqueuesTheLikesSync() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        List<WorkInfo> work = null;
        // Up to 200 rounds of 50 ms real sleep and 10 ms of looper time, about 10 s of wall time
        // at most, stopping as soon as the unique work has an entry.
        for (int i = 0; i < 200 && (work == null || work.isEmpty()); i++) {
            Thread.sleep(50);
            idle(10);
            work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SyncPokemonWallpaperLikes").get();
        }
        assertEquals(1, work.size());
        // The default of -1 separates a missing key from any stored version.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("WORK_MANAGER_VERSION", -1));
        List<ShortcutInfo> published = shortcuts.getDynamicShortcuts();
        assertEquals(3, published.size());
        // The list shortcut opens its screen above its parent.
        ShortcutInfo list = null;
        // Picks the shortcut whose id equals the string resource with that numeric id.
        for (ShortcutInfo s : published) if (s.getId().equals(app.getString(2131953950))) list = s;
        Intent[] intents = list.getIntents();
        // The first intent is the main screen, so it sits below the list; only the last intent is
        // launched here.
        assertEquals(MainActivity.class.getName(), intents[0].getComponent().getClassName());
        PokemonListActivity screen = Robolectric.buildActivity(PokemonListActivity.class, intents[intents.length - 1]).setup().get();
        // Half a second of looper time lets the activity commit its fragment transactions before
        // they are counted.
        idle(500);
        int lists = 0;
        // Exactly one ads3.PokemonListFragment means the screen added its list once and not twice.
        for (Object f : screen.getSupportFragmentManager().getFragments()) if (f instanceof ads3.PokemonListFragment) lists++;
        assertEquals(1, lists);
    }
}
