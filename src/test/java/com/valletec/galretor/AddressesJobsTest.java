/*
 * Drives the address list screen through Robolectric, from opening it by tapping the city name on
 * the main screen to searching, selecting, swiping and undoing, and checks both the rows on screen
 * and the rows the AddressDao stores. Tests seed the database with saveTokyo, act through real
 * click and touch dispatch, then poll with waitFor until asynchronous loading, saving and photo
 * fetching have settled. returnTo takes the user back and hands the list screen's result to the
 * main screen, so its pager reflects the change.
 */
package com.valletec.galretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import address.Address2;
import address.dao.AddressDao;
import address.model.DbAddress;

import com.valletec.galretor.ui.screen.addresses.AddressesActivity;
import com.valletec.galretor.ui.screen.main.MainActivity;

import host.AppTest;
import host.HostGeocoder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The address list, opened from the city name on the main screen, and its delete rule. */
@RunWith(RobolectricTestRunner.class)
public class AddressesJobsTest extends AppTest {
    /**
     * Expected title of the row for the device's current location, which the tests expect ahead of
     * any saved address.
     */
    private static final String CURRENT = "Current location: London";

    @Test
    public void theListShowsTheCurrentLocationAndTheSavedAddressesWithTheirPhotos() {
        // Saved unselected, so the main screen stays on the current location while the list still
        // shows both rows once both photos have loaded.
        saveTokyo(false);
        AddressesActivity addresses = openAddresses(openMainScreen());
        RecyclerView list = addresses.findViewById(R.id.recycler_view);
        waitForPhotos(addresses, 2);
        assertEquals(Arrays.asList(CURRENT, "Tokyo"), rowTitles(list));
    }

    @Test
    public void searchingByNameAddsThePickedPlaceAndItsPage() {
        // Every query that reaches the geocoder is recorded in asked, in order, and Tokyo is the
        // only answer given, so the search for Paris finds nothing.
        List<String> asked = HostGeocoder.answerPlaceSearches(koin(Geocoder.class), place("Tokyo", 35.6895, 139.6917, "JP"));
        MainActivity main = openMainScreen();
        AddressesActivity addresses = openAddresses(main);
        View root = addresses.getWindow().getDecorView();
        View results = addresses.findViewById(R.id.search_results_recycler_view);
        String noResults = app.getString(R.string.search_no_results);
        SearchView search = addresses.findViewById(R.id.search_view);
        // Expands the search view so that its query field is showing.
        search.setIconified(false);
        search.setQuery("Paris", false);
        waitFor("the search for Paris", () -> asked.contains("Paris"));
        waitFor("no result", () -> findText(root, noResults) != null);
        // Clearing the query must also remove the no-results message.
        search.setQuery("", false);
        waitFor("the cleared search", () -> findText(root, noResults) == null);
        // The easter egg: this name lists the app's own hidden place, without asking the geocoder.
        search.setQuery("ChenXiaoyu", false);
        waitFor("the hidden place", () -> findText(results, "MaoXianSheng") != null);
        search.setQuery("Tok", false);
        waitFor("the search result", () -> findText(results, "Tokyo") != null);
        // Neither the empty query nor the hidden name was sent to the geocoder, and three letters
        // were enough to find Tokyo.
        assertEquals(Arrays.asList("Paris", "Tok"), asked);
        // Picking a result adds the place as a row and stores it as the selected address.
        tapRow(results, "Tokyo");
        RecyclerView list = addresses.findViewById(R.id.recycler_view);
        waitFor("the added row", () -> rowTitles(list).equals(Arrays.asList(CURRENT, "Tokyo")));
        waitFor("the stored choice", () -> saved(true).equals(Arrays.asList("Tokyo")));
        // After returning, the main screen adds Tokyo's page and moves to it, at index 1 after
        // London's page at 0.
        returnTo(main, addresses);
        waitFor("Tokyo's page", () -> pageNames(main).equals(Arrays.asList("London", "Tokyo")) && main.getBinding().viewPager.getCurrentItem() == 1);
    }

    @Test
    public void selectingTheCurrentLocationReturnsToItsPage() {
        // Saved selected, so the main screen opens on Tokyo's page.
        saveTokyo(true);
        MainActivity main = openMainScreen();
        waitFor("Tokyo's page", () -> pageNames(main).equals(Arrays.asList("London", "Tokyo")) && main.getBinding().viewPager.getCurrentItem() == 1);
        AddressesActivity addresses = openAddresses(main);
        RecyclerView list = addresses.findViewById(R.id.recycler_view);
        waitFor("the rows", () -> rowTitles(list).contains(CURRENT));
        // Choosing the current location clears the stored selection, leaving no selected row, and
        // the pager goes back to page 0.
        tapRow(list, CURRENT);
        waitFor("the stored choice", () -> saved(true).isEmpty());
        returnTo(main, addresses);
        waitFor("the current location's page", () -> main.getBinding().viewPager.getCurrentItem() == 0);
    }

    @Test
    public void swipingARowDeletesItAndUndoBringsItBack() {
        saveTokyo(false);
        AddressesActivity addresses = openAddresses(openMainScreen());
        RecyclerView list = addresses.findViewById(R.id.recycler_view);
        waitForPhotos(addresses, 2);
        // The swipe removes the row at once, shows a snackbar naming it and deletes the stored
        // row; undo brings both back.
        swipe(list, "Tokyo");
        waitFor("the row to go", () -> rowTitles(list).equals(Arrays.asList(CURRENT)));
        View root = addresses.getWindow().getDecorView();
        waitFor("the snackbar", () -> findText(root, "Tokyo deleted") != null);
        waitFor("the stored row to go", () -> saved(false).isEmpty());
        click(root, app.getString(R.string.undo));
        waitFor("the row to come back", () -> rowTitles(list).equals(Arrays.asList(CURRENT, "Tokyo")));
        waitFor("the stored row to come back", () -> saved(false).equals(Arrays.asList("Tokyo")));
    }

    @Test
    public void theCurrentLocationAndTheLastAddressCannotBeDeleted() {
        saveTokyo(false);
        LocationManager locations = app.getSystemService(LocationManager.class);
        // With location off the list holds only the saved address, which is then the last one.
        shadowOf(locations).setLocationEnabled(false);
        // The controller is kept so the activity can be paused, stopped and destroyed by hand
        // below.
        ActivityController<AddressesActivity> first = Robolectric.buildActivity(AddressesActivity.class, new Intent(app, AddressesActivity.class)).setup();
        AddressesActivity alone = first.get();
        RecyclerView list = alone.findViewById(R.id.recycler_view);
        waitForPhotos(alone, 1);
        swipe(list, "Tokyo");
        waitFor("the refusal", () -> findText(alone.getWindow().getDecorView(), app.getString(R.string.location_is_empty)) != null);
        assertEquals(Arrays.asList("Tokyo"), rowTitles(list));
        // The user leaves the screen, and its snackbar with it.
        first.pause().stop().destroy();

        // With location back on, both rows show, and this time the current-location row is the one
        // that refuses deletion.
        shadowOf(locations).setLocationEnabled(true);
        AddressesActivity addresses = launch(AddressesActivity.class, new Intent(app, AddressesActivity.class));
        RecyclerView both = addresses.findViewById(R.id.recycler_view);
        waitForPhotos(addresses, 2);
        swipe(both, CURRENT);
        waitFor("the refusal", () -> findText(addresses.getWindow().getDecorView(), app.getString(R.string.location_cannot_be_deleted)) != null);
        assertEquals(Arrays.asList(CURRENT, "Tokyo"), rowTitles(both));
    }

    private AddressesActivity openAddresses(MainActivity main) {
        // The city name on the main screen is the way into the address list.
        click(main.getWindow().getDecorView(), "London");
        return follow(main, AddressesActivity.class);
    }

    /** The user leaves the address list with back; the main screen gets its result. */
    private static void returnTo(MainActivity main, AddressesActivity addresses) {
        // Back must finish the screen; the assertion catches a back handler that keeps it open.
        addresses.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(addresses.isFinishing());
        // Robolectric does not deliver a finished activity's result to its caller by itself, so
        // the request intent, result code and data recorded by the shadow are handed to main here.
        shadowOf(main).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
    }

    private static List<String> pageNames(MainActivity main) {
        List<String> names = new ArrayList<>();
        // The adapter's addresses are in page order, which is what lets the tests compare these
        // names with the pager index.
        for (Address2 address : main.adapter.addresses) names.add(address.name);
        return names;
    }

    private static List<String> rowTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Titles are collected in the order views returns them, and the tests compare them against
        // ordered lists.
        for (View title : views(list, v -> v.getId() == R.id.title)) titles.add(((TextView) title).getText().toString());
        return titles;
    }

    /** Waits until the rows show their photos (the list is published again once they are fetched). */
    /** The screen's loading is over (the list is published again with its photos, which rebuilds the rows) and the photos show. */
    private static void waitForPhotos(AddressesActivity screen, int rows) {
        // The photo count must then equal rows exactly.
        waitFor("the list's loading", () -> !loading(screen.getViewModel()));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(rows + " photos", () -> views(list, v -> v.getId() == R.id.backgroundImage && ((ImageView) v).getDrawable() != null).size() == rows);
    }

    /** Taps the list row that shows the text. */
    private static void tapRow(View list, String text) {
        // The text may sit in a child view, so the walk climbs to the first ancestor with a click
        // listener and clicks that.
        View row = findText(list, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }

    /** Swipes the row that shows the text to the left with a finger, across the list's width. */
    private static void swipe(RecyclerView list, String text) {
        // Climbs to the list's direct child so that the width and position used are those of the
        // whole row.
        View row = findText(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // Starts 10 px inside the right edge at mid height; for a 1080-px row at x 0, the gesture
        // starts at 1070 and each of the ten moves goes 108 px further left, so the last move and
        // the up event both end at -10.
        float x = at[0] + row.getWidth() - 10;
        float y = at[1] + row.getHeight() / 2f;
        // Events go to the root view so they travel through the window's hierarchy to the list as
        // real touches would; all share start as their down time, which marks them as one gesture.
        View window = list.getRootView();
        long start = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // The pause between moves spreads the gesture over time and lets the main looper
            // process each move.
            idle(10);
            window.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - i * row.getWidth() / 10f, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - row.getWidth(), y, 0));
        // The row slides out frame by frame before the list reports the swipe.
        for (int i = 0; i < 60; i++) idle(16);
    }

    /**
     * runBlocking lets Java call the DAO's suspend insert by passing the continuation, so the row
     * is stored before the screen is opened.
     */
    private void saveTokyo(boolean selected) {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    koin(AddressDao.class).insert(new DbAddress(0, "Tokyo", 35.6895f, 139.6917f, selected, "JP"), continuation));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException to Java callers; it is turned into a
            // failure of the test.
            throw new AssertionError(e);
        }
    }

    /** The names of the stored addresses, or of the selected one. */
    private static List<String> saved(boolean selected) {
        // With selected false every stored name is returned, in the order getAll gives them; with
        // true, only the names of selected rows.
        List<String> names = new ArrayList<>();
        try {
            for (Object row : (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> koin(AddressDao.class).getAll(continuation))) {
                if (!selected || ((DbAddress) row).isSelected) names.add(((DbAddress) row).name);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return names;
    }

    private static Address place(String name, double latitude, double longitude, String countryCode) {
        // Locality is the name set here, and the search test later looks for that text among the
        // results.
        Address address = new Address(Locale.UK);
        address.setLocality(name);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setCountryCode(countryCode);
        return address;
    }
}
