/*
 * Taps the main page's detail cards and checks the sheets, the full daily forecast, the share
 * intents and the image gallery they lead to. openSheet scrolls the forecast list to a card by its
 * title, taps it and finds the sheet by its fragment tag. sharedImage unwraps the chooser that a
 * long press starts into its ACTION_SEND intent. picture finds the long-clickable picture card on
 * the resumed forecast page. Each test opens its own main screen.
 */
package com.valletec.galretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valletec.galretor.ui.screen.fulldailyweather.FullDailyWeatherActivity;
import com.valletec.galretor.ui.screen.main.MainActivity;

import java.util.List;

import gallery.ImageViewerBuilder;
import host.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main page's detail cards and the screens and sheets they open. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenDetailsTest extends AppTest {

    @Test
    public void theAirQualityCardOpensItsSheet() {
        List<String> sheet = openSheet("Air quality", "AirQualityBottomSheetDialogFragment");
        // The sheet's texts form the failure message, so a missing entry shows what was there
        // instead.
        assertTrue(sheet.toString(), sheet.containsAll(List.of("42", "Good", "Forecast", "Hazardous")));
    }

    @Test
    public void theUvCardOpensItsSheet() {
        List<String> sheet = openSheet("UV index", "UVIndexBottomSheetDialogFragment");
        assertTrue(sheet.toString(), sheet.containsAll(List.of("0", "Low", "UV index", "Extreme")));
    }

    @Test
    public void theWindCardOpensTheBeaufortSheet() {
        List<String> sheet = openSheet("Wind", "WindSpeedBottomSheetDialogFragment");
        assertTrue(sheet.toString(), sheet.containsAll(List.of("13 mph SW", "Moderate breeze", "Beaufort scale", "Hurricane force")));
    }

    @Test
    public void theSunriseRowOpensThePhotosAndALongPressSharesOne() {
        MainActivity main = openMainScreen();
        tap(scrollTo(main.findViewById(R.id.forecast_list), "Sunrise"));
        idle(500);
        // The sheet is found by the tag it was shown under; a different tag would give null here.
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SunriseSunsetBottomSheetDialogFragment");
        RecyclerView photos = sheet.requireView().findViewById(R.id.recycler_view);
        waitFor("the sunrise photos", () -> findText(photos, "Sunrise Over The Thames") != null);
        assertNotNull(findText(sheet.requireView(), "Sunrise in London"));
        // A long press on the first photo starts the share.
        photos.getChildAt(0).performLongClick();
        Intent image = sharedImage(main);
        assertEquals("image/jpeg", image.getType());
        // The image goes out as a content URI of the app's file provider, not as a file path.
        assertEquals("com.valletec.galretor.fileprovider", ((Uri) image.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void aDayOpensTheFullForecastWhosePictureSharesAndOpensTheGallery() {
        MainActivity main = openMainScreen();
        RecyclerView list = main.findViewById(R.id.forecast_list);
        scrollTo(list, app.getString(R.string.full_forecast));
        TextView date = (TextView) views(list, v -> v.getId() == R.id.daily_date_text).get(0);
        String dayShown = date.getText().toString();
        tap(date);
        FullDailyWeatherActivity day = follow(main, FullDailyWeatherActivity.class);
        // The full forecast opens on the tapped day, and that day's date becomes the activity
        // title.
        assertEquals(dayShown, day.getTitle().toString());
        View screen = day.getWindow().getDecorView();
        String[] place = new String[1];
        // The pager's position text, such as "1 / 15", is kept in a one-element array because a
        // lambda can only write through an effectively final variable.
        waitFor("the day's place among the days", () -> (place[0] = texts(screen).stream().filter(t -> t.matches("\\d+ / \\d+")).findFirst().orElse(null)) != null);
        int next = day.pager.getCurrentItem() + 1;
        day.pager.setCurrentItem(next);
        idle(500);
        // The pager index is zero-based and the text one-based. Moving from item 0 to item 1 turns
        // "1 / 15" into "2 / 15": next + 1 followed by the old text from its first space on.
        assertEquals((next + 1) + place[0].substring(place[0].indexOf(' ')), texts(screen).stream().filter(t -> t.matches("\\d+ / \\d+")).findFirst().get());
        assertNotEquals(dayShown, day.getTitle().toString());
        View picture = picture(day);
        picture.performLongClick();
        Intent image = sharedImage(day);
        // The day picture is shared as WebP, while the sunrise photo went out as JPEG.
        assertEquals("image/webp", image.getType());
        assertEquals("com.valletec.galretor.fileprovider", ((Uri) image.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        tap(picture);
        idle(500);
        Dialog gallery = ShadowDialog.getLatestDialog();
        assertTrue(gallery.isShowing());
        // Exactly one image viewer sits in the gallery dialog.
        assertEquals(1, views(gallery.getWindow().getDecorView(), v -> v instanceof ImageViewerBuilder).size());
    }

    /** The picture card of the day shown, below its day and night cards. */
    private static View picture(FullDailyWeatherActivity day) {
        // Only the pager's current page is resumed, so the first resumed fragment is the day
        // shown.
        Fragment shown = day.getSupportFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get();
        RecyclerView list = (RecyclerView) views(shown.requireView(), v -> v instanceof RecyclerView).get(0);
        // Position 2 follows the day and night cards at 0 and 1; scrolling there gets the picture
        // card laid out.
        list.scrollToPosition(2);
        idle(200);
        // The first long-clickable view in the list is taken as the picture.
        return views(list, View::isLongClickable).get(0);
    }

    /** Taps the main page's card that shows the title and returns the texts of the sheet it opens. */
    private List<String> openSheet(String card, String tag) {
        MainActivity main = openMainScreen();
        tap(scrollTo(main.findViewById(R.id.forecast_list), card));
        idle(500);
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(sheet.requireDialog().isShowing());
        // More than five texts means the sheet's rows have been bound.
        waitFor("the sheet's rows", () -> texts(sheet.requireView()).size() > 5);
        return texts(sheet.requireView());
    }

    /** The image in the share chooser that the activity starts. */
    private static Intent sharedImage(Activity activity) {
        Intent chooser = waitForStart(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share;
    }
}
