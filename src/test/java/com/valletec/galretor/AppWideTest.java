/*
 * Opens the main screen, the Pokémon list and the address list under Robolectric and checks each
 * through what a user sees. A simulated accelerometer shake brings up the rating prompt. Typing in
 * the list's search box filters the list. Tapping the place name leads to the address list with
 * the current location filled in. The country flag image gets a real drawable.
 */
package com.valletec.galretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.valletec.galretor.ui.screen.addresses.AddressesActivity;
import com.valletec.galretor.ui.screen.main.MainActivity;
import com.valletec.galretor.ui.screen.pokemon.list.PokemonListActivity;

import host.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** The app-wide mends, each through a job it stopped: the theme, the search boxes, LiveData from the IO dispatcher, Glide through the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AppWideTest extends AppTest {

    @Test
    public void shakingTheMainScreenOffersTheRatingPrompt() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // Robolectric's SensorManager starts with no accelerometer, so one is added before the
        // main screen opens and registers its listener on it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        openMainScreen();
        // The reading has a magnitude of about 31.6 m/s² (30 on x, 9.8 on z), roughly three times
        // resting gravity.
        SensorEvent shake = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {30f, 0f, 9.8f}).build();
        shadowOf(sensors).sendSensorEventToListeners(shake);
        // The event is handed straight to the listeners, so the prompt is already the latest
        // dialog with no idling.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(findText(dialog.getWindow().getDecorView(), app.getString(R.string.shake_rate)));
    }

    @Test
    public void searchingThePokemonListNarrowsIt() {
        PokemonListActivity list = launch(PokemonListActivity.class, new Intent(app, PokemonListActivity.class));
        View root = list.getWindow().getDecorView();
        waitFor("the list", () -> findText(root, "Bulbasaur") != null);
        SearchView search = (SearchView) views(root, v -> v instanceof SearchView).get(0);
        // With submit false, the query filters the list as the text changes, without a submit.
        search.setQuery("pika", false);
        // Waiting for Bulbasaur to vanish first shows the filter has run; only then must Pikachu
        // still be shown.
        waitFor("the search", () -> findText(root, "Bulbasaur") == null);
        waitFor("the match", () -> findText(root, "Pikachu") != null);
    }

    @Test
    public void tappingThePlaceOpensTheFilledAddressList() {
        MainActivity main = openMainScreen();
        click(main.getWindow().getDecorView(), "London");
        AddressesActivity addresses = follow(main, AddressesActivity.class);
        RecyclerView list = addresses.findViewById(R.id.recycler_view);
        waitFor("the address list", () -> list.getAdapter().getItemCount() > 0);
        // The current location's row reads the current_location_template string filled with
        // "London".
        waitFor("the current location's row", () -> texts(list).contains(app.getString(R.string.current_location_template, "London")));
    }

    @Test
    public void theFlagLoadsThroughTheStubServer() {
        MainActivity main = openMainScreen();
        ImageView flag = (ImageView) views(main.getWindow().getDecorView(),
                v -> v instanceof ImageView && "GB".equalsIgnoreCase(String.valueOf(v.getContentDescription()))).get(0);
        waitFor("the flag", () -> flag.getDrawable() != null);
        assertEquals(View.VISIBLE, flag.getVisibility());
        // A positive intrinsic width shows that a decoded image arrived, not an empty drawable.
        assertFalse(flag.getDrawable().getIntrinsicWidth() <= 0);
    }
}
