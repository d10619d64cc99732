/*
 * Tests the current-weather home-screen widget and the main screen's offer to pin it, using
 * Robolectric's ShadowAppWidgetManager. placeWidget creates a widget for the provider and polls
 * until either its error view or its content view is visible, then returns the widget's view for
 * the tests to read and tap. The failure test points the routing property at a server that was
 * started and stopped, then restores the inherited stubUrl in a finally block so later requests
 * reach the running stub server again. The pin test seeds the page-view count in preferences,
 * opens the main screen twice, and checks that the widget is placed once and the launch is
 * recorded.
 */
package com.valletec.galretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.valletec.galretor.model.domain.weather.Temperature;
import com.valletec.galretor.model.domain.weather.WidgetCurrentWeather;
import com.valletec.galretor.ui.screen.loading.LoadingActivity;
import com.valletec.galretor.widget.currentweather.CurrentWeatherAppWidgetProvider;

import app.model.type.WeatherCondition;
import app.widget.CurrentWeatherWidgetUpdater;
import host.AppTest;
import model.units.UnitSystem;

import java.io.File;
import java.util.List;

import network.StubRoutingInterceptor;
import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

/** The home-screen widget and the main screen's offer to pin it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobTest extends AppTest {

    /** The launcher places the widget; the provider's update runs the worker, whose views the widget shows. */
    private View placeWidget(String shownView) {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Creating the widget through the shadow manager stands for the launcher placing it; the
        // provider's update then runs the worker that fills its views.
        int id = widgets.createWidget(CurrentWeatherAppWidgetProvider.class, R.layout.widget_open_app);
        // Any value other than "error" waits for the content view.
        int shown = "error".equals(shownView) ? R.id.widget_current_weather_error : R.id.widget_current_weather_content;
        // The view is fetched again on each poll and the visibility of the chosen child is checked
        // until it reads VISIBLE.
        waitFor("the widget's " + shownView, () -> widgets.getViewFor(id).findViewById(shown).getVisibility() == View.VISIBLE);
        return widgets.getViewFor(id);
    }

    @Test
    public void theWidgetShowsTheCurrentWeatherAndOpensTheApp() {
        View widget = placeWidget("content");
        // Exactly three texts in order: place, temperature in Fahrenheit and condition, as served
        // by the stub data.
        assertEquals(List.of("London", "46°F", "Cloudy"), texts(widget));
        assertEquals(View.GONE, widget.findViewById(R.id.widget_current_weather_error).getVisibility());
        // The worker stored the fetched weather in preferences under CURRENT_WEATHER.
        assertTrue(koin(SharedPreferences.class).getString("CURRENT_WEATHER", "").contains("Cloudy"));

        widget.findViewById(R.id.widget_current_weather_content).performClick();
        // The content's click starts the launcher's entry point, LoadingActivity with ACTION_MAIN
        // and the launcher category, not the main screen directly.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, opened.getAction());
        assertTrue(opened.hasCategory(Intent.CATEGORY_LAUNCHER));

        // A clear day shows the sun, not the clear night.
        CurrentWeatherWidgetUpdater.updateWidget(app, "London", new WidgetCurrentWeather(new Temperature(70f, UnitSystem.IMPERIAL), "Sunny", WeatherCondition.CLEAR, true), UnitSystem.IMPERIAL);
        // After the update with a clear day, the day icon shows and the night icon stays gone.
        waitFor("the sun", () -> widget.findViewById(R.id.clear_day).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, widget.findViewById(R.id.clear_night).getVisibility());
    }

    @Test
    public void aFailedFetchShowsTheErrorWhoseTapRefreshes() throws Exception {
        // No network: the app's requests go to a server that is gone.
        File nothing = new File("target/no-data");
        // Starting a server and stopping it at once yields a URL with nothing answering, so every
        // request fails.
        String gone = StubServer.start(nothing, 0);
        StubServer.stop(gone);
        System.setProperty(StubRoutingInterceptor.PROPERTY, gone);
        try {
            View widget = placeWidget("error");
            // The refresh label is the only text the error view shows.
            assertEquals(List.of(app.getString(R.string.widget_refresh)), texts(widget));
            assertEquals(View.GONE, widget.findViewById(R.id.widget_current_weather_content).getVisibility());

            widget.findViewById(R.id.widget_current_weather_error).performClick();
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // The last broadcast sent is taken as the refresh that the error's click triggered.
            Intent refresh = sent.get(sent.size() - 1);
            assertEquals(CurrentWeatherAppWidgetProvider.REFRESH_ACTION, refresh.getAction());
            // The refresh is addressed to the provider by class name, not sent to any receiver
            // listening for the action.
            assertEquals(CurrentWeatherAppWidgetProvider.class.getName(), refresh.getComponent().getClassName());
        } finally {
            // Restores the routing to the running stub server whatever the assertions above did.
            System.setProperty(StubRoutingInterceptor.PROPERTY, stubUrl);
        }
    }

    @Test
    public void theMainScreenOffersToPinTheWidgetOnce() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // Pinning is reported as supported, so the app's pin request reaches the shadow manager.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        ComponentName provider = new ComponentName(app, CurrentWeatherAppWidgetProvider.class);
        // Nine screens seen before: the main screen is the tenth, the offer's threshold.
        SharedPreferences prefs = koin(SharedPreferences.class);
        // A stored count of 9 makes the main screen's view the tenth.
        prefs.edit().putLong("PAGE_VIEW_COUNT", 9).putBoolean("CLEAR_PAGE_VIEW_COUNT_KEY", true).commit();

        openMainScreen();
        // The shadow manager places the widget when pinning is requested, so exactly one id
        // appears for the provider.
        waitFor("the pin request", () -> widgets.getAppWidgetIds(provider).length == 1);
        // The stored launch info records one launch in its JSON text.
        assertTrue(prefs.getString("WIDGET_LAUNCH_INFO", "").contains("\"launchCount\":1"));
        // The offer comes instead of the other prompts.
        assertNull(ShadowDialog.getLatestDialog());

        // With the widget placed it is not offered again.
        openMainScreen();
        // 2.5 s of looper time give a second offer the chance to appear; the widget count must
        // still be one afterwards.
        idle(2500);
        assertEquals(1, widgets.getAppWidgetIds(provider).length);
        assertNotNull(prefs.getString("WIDGET_LAUNCH_INFO", null));
    }
}
