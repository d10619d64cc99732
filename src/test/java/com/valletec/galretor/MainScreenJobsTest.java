/*
 * Exercises the main screen's page end to end under Robolectric: its cards, swiping to a saved
 * address, the sun arc, refresh by pull and by minute tick, the weather alert, the humidity and
 * holiday links, the Pokémon quiz and the shake prompt. Several tests edit a copy of the sample
 * data from sampleDataCopy before opening the screen, so the page loads the edited files. The
 * helpers at the end reach into the page: row climbs to a card, quizIds and savedAnswer read the
 * quiz through the adapter and the saved state, page finds the MainFragment, pull drives a
 * pull-to-refresh gesture and settle lets background threads run.
 */
package com.valletec.galretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.xwray.groupie.GroupAdapter;

import com.valletec.galretor.ui.screen.main.MainActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.stream.Collectors;

import address.dao.AddressDao;
import address.model.DbAddress;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import ads.SettingsManager;
import app.mainscreen.MainFragment;
import app.pokemon.views.QuizOptionsItem;
import host.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/** The main screen's page as a user sees and uses it: its cards, the alert, the quiz and the shake. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest extends AppTest {

    @Test
    public void thePageShowsTheWeatherTheQuizAndTheDetails() {
        // Opened with wallpapers off so the Pokémon card is the quiz.
        MainActivity main = openMainScreenWithTheQuiz();
        RecyclerView list = main.findViewById(R.id.forecast_list);
        assertNotNull(scrollTo(list, "Feels like 41°F"));
        List<String> quiz = texts(row(scrollTo(list, app.getString(R.string.quiz_show_answer))));
        // The quiz row holds five texts, the first an option starting with "A. ".
        assertEquals(5, quiz.size());
        assertTrue(quiz.get(0), quiz.get(0).startsWith("A. "));
        // Each detail card's row holds exactly its title and its value.
        assertEquals(List.of("Humidity", "86%"), texts(row(scrollTo(list, "Humidity"))));
        assertEquals(List.of("Cloud cover", "95%"), texts(row(scrollTo(list, "Cloud cover"))));
        assertEquals(List.of("Wind", "13 mph SW"), texts(row(scrollTo(list, "Wind"))));
        // The day's weather icon is the app's own drawable, loaded by Glide from an android.resource URI.
        scrollTo(list, app.getString(R.string.full_forecast));
        ImageView icon = (ImageView) views(list, v -> v.getId() == R.id.daily_icon_image).get(0);
        waitFor("the day's icon", () -> icon.getDrawable() != null);
    }

    @Test
    public void swipingShowsTheNextSavedAddressAndStoresItAsSelected() throws InterruptedException {
        // A second, unselected saved address is stored before the screen opens, so the pager holds
        // two pages.
        DbAddress tokyo = new DbAddress(0, "Tokyo", 35.6895f, 139.6917f, false, "JP");
        // runBlocking waits on the test thread for the suspending insert to finish.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> koin(AddressDao.class).insert(tokyo, done));
        MainActivity main = openMainScreen();
        ViewPager2 pager = main.getBinding().viewPager;
        waitFor("the saved address's page", () -> pager.getAdapter().getItemCount() == 2);
        pager.beginFakeDrag();
        // Dragging left by 0.6 of the width, more than half, makes the pager settle on the next
        // page rather than snap back.
        pager.fakeDragBy(-0.6f * pager.getWidth());
        pager.endFakeDrag();
        idle(1000);
        assertEquals(1, pager.getCurrentItem());
        // ViewPager2's first child is its internal RecyclerView, whose layout manager gives the
        // page view at position 1.
        View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(1);
        waitFor("Tokyo's weather", () -> findText(page, "Tokyo") != null);
        // The selection is written to the stored addresses, so the test polls the database until
        // Tokyo is marked selected.
        waitFor("Tokyo stored as selected", () -> storedAddresses().stream().anyMatch(a -> a.name.equals("Tokyo") && a.isSelected));
    }

    @Test
    public void theSunArcShowsLongBeforeAShortDaysSunrise() throws Exception {
        File data = sampleDataCopy();
        // In the page's time zone it is now 01:00, and the day's light lasts from 10:00 to noon.
        long now = System.currentTimeMillis() / 1000;
        // Maps m, the minutes since UTC midnight, to the offset in [-720, 719] that makes local
        // time 01:00. At 14:30 UTC, m = 870, floorMod(60 - 870 + 720, 1440) = 1350, and 1350 - 720
        // = 630, which is GMT+10:30; 14:30 plus 10:30 gives 01:00.
        int offset = Math.floorMod(60 - (int) (now / 60 % 1440) + 720, 1440) - 720;
        Path zones = data.toPath().resolve("timezonedb/zones.json");
        // The page's zone id in the zones file becomes that fixed GMT offset, written with a sign
        // and two-digit hours and minutes.
        Files.writeString(zones, Files.readString(zones).replace("Europe/London", String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
        Path daily = data.toPath().resolve("accuweather/328328/daily.json");
        // The day's two timestamps in the daily file become now plus 9 and now plus 11 hours,
        // which is 10:00 and noon in that zone.
        Files.writeString(daily, Files.readString(daily).replace("1797408180", String.valueOf(now + 9 * 3600)).replace("1797436260", String.valueOf(now + 11 * 3600)));
        MainActivity main = openMainScreen();
        // The Sunrise row must be present even nine hours before sunrise.
        assertNotNull(scrollTo(main.findViewById(R.id.forecast_list), "Sunrise"));
    }

    @Test
    public void pullingRefreshesThePageAndTheMinuteTickOnlyOnceTheRefreshRateHasPassed() throws Exception {
        File data = sampleDataCopy();
        MainActivity main = openMainScreen();
        RecyclerView list = main.findViewById(R.id.forecast_list);
        // 46°F is the temperature in the unedited data.
        assertNotNull(findText(list, "46°F"));
        Path current = data.toPath().resolve("accuweather/328328/currentconditions.json");
        // Only the data file changes, so 52°F can appear only after a reload.
        Files.writeString(current, Files.readString(current).replace("\"Value\": 46,", "\"Value\": 52,"));
        // A minute tick right after loading falls within the refresh rate, so after settle the
        // page still shows 46°F.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        settle();
        assertNotNull(findText(list, "46°F"));
        // A pull reloads even though the refresh rate has not passed.
        pull(main.findViewById(R.id.refresh_layout));
        waitFor("the refreshed weather", () -> findText(list, "52°F") != null);
        // An hour later (the refresh rate is an hour), the next minute tick refreshes the page.
        Files.writeString(current, Files.readString(current).replace("\"Value\": 52,", "\"Value\": 55,"));
        MainFragment page = page(main);
        // Moving the last refresh time back an hour puts the page past its refresh rate, so the
        // next tick reloads it and shows 55°F.
        page.setLastRefreshTime(page.getLastRefreshTime() - 60 * 60 * 1000L);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        waitFor("the weather an hour on", () -> findText(list, "55°F") != null);
    }

    @Test
    public void theAlertCardOpensTheAlertAndItsCrossDismissesIt() {
        MainActivity main = openMainScreen();
        RecyclerView list = main.findViewById(R.id.forecast_list);
        String alert = "Yellow Warning - Wind in effect until Thursday evening";
        tap(scrollTo(list, alert));
        idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> texts = texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Yellow Warning - Wind") && texts.contains("Source:UK Met Office"));
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(100);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse("https://www.accuweather.com/en/gb/london/ec4a-2/weather-warnings/328328"), page.getData());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(500);
        View row = row(scrollTo(list, alert));
        // The cross is found by its content description, the dismiss_alert string.
        tap(views(row, v -> app.getString(R.string.dismiss_alert).contentEquals(String.valueOf(v.getContentDescription()))).get(0));
        idle(500);
        // Scrolling back to the top and idling lets the list rebind, so the check cannot pass or
        // fail on a stale row.
        list.scrollToPosition(0);
        idle(500);
        assertNull(findText(list, alert));
    }

    @Test
    public void theHumidityAndHolidayCardsOpenTheirPages() throws IOException {
        File data = sampleDataCopy();
        // Today's date in the page's zone, so the holiday falls on the page's today.
        String today = LocalDate.now(ZoneId.of("Europe/London")).toString();
        // The holidays file is replaced with a single Boxing Day entry. Month and day go through
        // parseInt to drop leading zeros, so "05" becomes 5.
        Files.writeString(data.toPath().resolve("backend/holidays.json"), "[{\"name\": \"Boxing Day\", "
                + "\"description\": \"Boxing Day is a bank holiday in the United Kingdom.\", \"country\": {\"id\": \"gb\", \"name\": \"United Kingdom\"}, "
                + "\"date\": {\"iso\": \"" + today + "\", \"datetime\": {\"year\": " + today.substring(0, 4) + ", \"month\": "
                + Integer.parseInt(today.substring(5, 7)) + ", \"day\": " + Integer.parseInt(today.substring(8)) + "}}, \"type\": [\"National holiday\"]}]");
        MainActivity main = openMainScreen();
        RecyclerView list = main.findViewById(R.id.forecast_list);
        tap(scrollTo(list, "Boxing Day"));
        assertEquals(Uri.parse("https://en.wikipedia.org/wiki/Boxing_Day"), shadowOf(main).getNextStartedActivity().getData());
        tap(scrollTo(list, "Humidity"));
        assertEquals(Uri.parse("https://en.wikipedia.org/wiki/Humidity"), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void guessingTheQuizMarksWrongAnswersThenRevealsThePokemonAndSavesTheAnswer() {
        MainActivity main = openMainScreenWithTheQuiz();
        RecyclerView list = main.findViewById(R.id.forecast_list);
        View quiz = row(scrollTo(list, app.getString(R.string.quiz_show_answer)));
        // The ids are read before any tap, while the quiz row is still in the list.
        String ids = quizIds(list, quiz);
        // Only option texts match, as a letter A to D, a dot, a space and a name.
        List<View> options = views(quiz, v -> v instanceof TextView && ((TextView) v).getText().toString().matches("[A-D]\\. .+"));
        ImageView revealed = quiz.findViewById(R.id.quiz_hint_view);
        String pokemon = null;
        for (View option : options) {
            tap(option);
            idle(1000);
            // The hint image becomes visible only on the right guess; substring(3) then drops the
            // "A. " prefix to leave the name.
            if (revealed.getVisibility() == View.VISIBLE) {
                pokemon = ((TextView) option).getText().toString().substring(3);
                break;
            }
            // A wrong guess marks the option and leaves the quiz open.
            assertNotNull(((TextView) option).getCompoundDrawablesRelative()[2]);
        }
        assertNotNull("no option revealed the Pokémon", pokemon);
        // After the reveal the quiz row gives way; the give-away text disappearing confirms it.
        waitFor("the Pokémon card in the quiz's place", () -> findText(list, app.getString(R.string.quiz_show_answer)) == null);
        // The saved answer carries the same joined ids as the quiz, so a rebuilt page can find it.
        assertEquals(ids, savedAnswer(main));
        assertNotNull(scrollTo(list, pokemon));
    }

    @Test
    public void givingTheQuizAwaySavesItUnderTheIdsThePageLooksItUpBy() {
        MainActivity main = openMainScreenWithTheQuiz();
        RecyclerView list = main.findViewById(R.id.forecast_list);
        TextView giveAway = scrollTo(list, app.getString(R.string.quiz_show_answer));
        String ids = quizIds(list, row(giveAway));
        // Tapping the give-away removes the quiz and saves its answer just as a right guess does.
        tap(giveAway);
        idle(500);
        assertNull(findText(list, app.getString(R.string.quiz_show_answer)));
        assertEquals(ids, savedAnswer(main));
    }

    @Test
    public void aShakeOffersTheRatingPromptWhoseOkSendsFeedbackWithTheScreenshot() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        MainActivity main = openMainScreen();
        // The same shake as on the other screen: 30 on x and 9.8 on z.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {30f, 0f, 9.8f}).build());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // OK starts the feedback email through a chooser.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(List.of("feedback@mail.example"), List.of(email.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        Uri screenshot = email.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.valletec.galretor.fileprovider", screenshot.getAuthority());
    }

    @SuppressWarnings("unchecked")
    private static List<DbAddress> storedAddresses() {
        try {
            // runBlocking returns Object, hence the unchecked cast to the list that getAll
            // produces.
            return (List<DbAddress>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> koin(AddressDao.class).getAll(done));
        } catch (InterruptedException e) {
            // InterruptedException becomes an AssertionError so the helper can be used inside
            // waitFor lambdas without a throws clause.
            throw new AssertionError(e);
        }
    }

    /** Lets the app's IO threads and the main looper run for a while (a second). */
    private static void settle() {
        // Ten rounds of 100 ms of looper time and 100 ms of real sleep. The sleep lets the IO
        // threads run; the idle runs what they post back to the main thread.
        for (int i = 0; i < 10; i++) {
            idle(100);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A finger drags the page down from its top and lets go. The spinner then moves into place with a view
     * animation, which ends as the screen is drawn; the host draws nothing, so the spinner is told it ended.
     */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        long time = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Down at y 10, then ten moves of 40 px each, 16 ms apart, reaching y 410 when the finger
        // lifts at 200 ms: a 400 px pull.
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, x, 10 + step * 40, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, 410, 0));
        // The layout must already be refreshing when the finger lifts.
        assertTrue(layout.isRefreshing());
        // The spinner is taken as the first view under the layout with an animation set.
        View spinner = views(layout, v -> v.getAnimation() != null).get(0);
        // getMethod finds the public onAnimationEnd, and setAccessible lets it be invoked even
        // when the view's class itself is not public.
        Method animationEnd = spinner.getClass().getMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(spinner);
        idle(100);
    }

    /** The user has switched Pokémon wallpapers off    /** The user has switched Pokémon wallpapers off in the settings, so the Pokémon card is the quiz. */
    private MainActivity openMainScreenWithTheQuiz() {
        // Both the stored preference and the in-memory SettingsManager field are switched off
        // before opening, so the page sees wallpapers off whichever it reads.
        koin(SharedPreferences.class).edit().putBoolean("POKEMON_WALLPAPERS", false).commit();
        koin(SettingsManager.class).pokemonWallpapers = false;
        return openMainScreen();
    }

    /** The quiz's Pokédex ids, joined as the page joins them to look an answered quiz up (e.g. "25-1-4-7"). */
    private static String quizIds(RecyclerView list, View quizRow) {
        // getChildAdapterPosition maps the row to its adapter position, and the Groupie adapter's
        // item there is cast to the quiz item.
        QuizOptionsItem quiz = (QuizOptionsItem) ((GroupAdapter<?>) list.getAdapter()).getItem(list.getChildAdapterPosition(quizRow));
        // The ids keep the order of quizPokemonList.
        return quiz.quizPokemonList.stream().map(p -> String.valueOf(p.pokedexId)).collect(Collectors.joining("-"));
    }

    /** The answered quiz that the page saves with its state, to read back when it is built again. */
    private static String savedAnswer(MainActivity main) {
        Bundle state = new Bundle();
        // Saving into a fresh Bundle exposes exactly what the page would restore from.
        page(main).onSaveInstanceState(state);
        return state.getString("ANSWERED_POKEMON_QUIZ");
    }

    /** The fragment of the page shown (the only address). */
    private static MainFragment page(MainActivity main) {
        // Takes the first MainFragment among the activity's fragments; get throws if there is
        // none.
        return (MainFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainFragment).findFirst().get();
    }

    /** The list's row (the card) that holds the view. */
    private static View row(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }
}
