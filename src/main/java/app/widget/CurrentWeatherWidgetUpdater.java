/*
 * Draws the home-screen current-weather widget through RemoteViews in one of two states.
 * updateWidget shows the content view: the location, a condition icon and a background chosen from
 * the weather type, daytime flag and description, the temperature in the requested units, and a
 * tap target that opens LoadingActivity. It also caches the address name and the weather as JSON
 * in preferences. showErrorState reads the same keys and, unless both are present, shows an error
 * view whose tap sends a refresh broadcast to the widget provider. hasActiveWidgets tells callers
 * whether any widget instance exists.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.preference.PreferenceManager;

import app.model.type.WeatherCondition;

import com.valletec.galretor.R;
import com.valletec.galretor.model.domain.weather.WidgetCurrentWeather;
import com.valletec.galretor.ui.screen.loading.LoadingActivity;
import com.valletec.galretor.widget.currentweather.CurrentWeatherAppWidgetProvider;

import org.koin.java.KoinJavaComponent;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.Lazy;

import logging.Logger2;

import model.units.UnitSystem;


import text.regex.StringHelper;
import kotlin.text.StringsKt;

public final class CurrentWeatherWidgetUpdater {
    public static final void showErrorState(Context context) {
        Lazy prefs = KoinJavaComponent.inject(SharedPreferences.class);
        String currentAddressName = ((SharedPreferences) prefs.getValue()).getString("CURRENT_ADDRESS_NAME", "");
        String currentWeather = ((SharedPreferences) prefs.getValue()).getString("CURRENT_WEATHER", "");

        // Both values default to "" and are tested for blank, so the error view appears when
        // either one is missing or blank, not only when both are.
        boolean hasAddressName = currentAddressName != null && !StringHelper.isBlank(currentAddressName);
        boolean hasWeather = currentWeather != null && !StringHelper.isBlank(currentWeather);

        // The error state is only shown when nothing has been cached yet
        if (hasAddressName && hasWeather) {
            return;
        }

        // This is the same layout updateWidget uses; the three visibility calls below pick which
        // part of it shows.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_open_app);
        // The error view and the content view are never visible together.
        views.setViewVisibility(R.id.widget_current_weather_card, View.GONE);
        views.setViewVisibility(R.id.widget_current_weather_error, View.VISIBLE);
        views.setViewVisibility(R.id.widget_current_weather_content, View.GONE);

        // Targets the provider class directly, so the refresh action goes only to this app's
        // receiver.
        Intent intent = new Intent(context, CurrentWeatherAppWidgetProvider.class);
        intent.setAction("REFRESH_CURRENT_WEATHER_APP_WIDGET_ACTION");

        // FLAG_IMMUTABLE exists only from API 23, so older devices get no flags.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.FLAG_IMMUTABLE :
                0;

        // Request code 0 together with this intent identifies the PendingIntent, so repeated calls
        // refer to the same one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
        views.setOnClickPendingIntent(R.id.widget_current_weather_error, pendingIntent);

        Logger2.tree.d("Showing error state for current weather widget!");

        ComponentName componentName = new ComponentName(context, CurrentWeatherAppWidgetProvider.class);
        // Updating by ComponentName replaces the views of every instance of this provider.
        AppWidgetManager.getInstance(context).updateAppWidget(componentName, views);
    }

    /**
     * currentWeather must be non-null, since its fields are read immediately.
     */
    public static final void updateWidget(Context context, String currentAddressName, WidgetCurrentWeather currentWeather, UnitSystem units) {
        Intrinsics.checkNotNullParameter(currentAddressName, "currentAddressName");
        Intrinsics.checkNotNullParameter(units, "units");
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_open_app);
        views.setViewVisibility(R.id.widget_current_weather_card, View.GONE);
        views.setViewVisibility(R.id.widget_current_weather_error, View.GONE);
        views.setViewVisibility(R.id.widget_current_weather_content, View.VISIBLE);
        views.setTextViewText(R.id.widget_current_weather_location, currentAddressName);

        // Hiding all five first makes sure only the one chosen below is visible, whatever the
        // layout defaults are.
        int[] VIEWS = new int[]{R.id.clear_day, R.id.thunderstorm, R.id.rain, R.id.snow, R.id.clear_night};
        for (int view : VIEWS) {
            views.setViewVisibility(view, View.GONE);
        }
        boolean isDayTime = currentWeather.isDayTime;
        boolean isClear = currentWeather.weatherType == WeatherCondition.CLEAR;
        boolean isSunny = StringsKt.equals(currentWeather.description, "SUNNY", true);
        // A clear day needs daytime plus either a CLEAR type or a description equal to "SUNNY"
        // ignoring case, so a daytime "sunny" with another type still counts.
        boolean isClearDay = isDayTime && (isClear || isSunny);

        int condition = isClearDay ? R.id.clear_day : R.id.clear_night;
        if (!isClearDay) {
            // Outside a clear day, thunderstorm, hurricane and rain show the rain icon and snow
            // shows the snow icon. Any other type shows clear_night only when the type is CLEAR,
            // which here means night, and clear_day otherwise. For example, night with CLEAR gives
            // clear_night, and night with an unlisted type gives clear_day.
            switch (currentWeather.weatherType) {
                case THUNDERSTORM:
                case HURRICANE:
                case RAIN:
                    condition = R.id.rain;
                    break;
                case SNOW:
                    condition = R.id.snow;
                    break;
                default:
                    condition = isClear ? R.id.clear_night : R.id.clear_day;
                    break;
            }

        }

        views.setViewVisibility(condition, View.VISIBLE);

        int backgroundDrawable = 0;
        // Snow and rain pick day or night art from isDayTime, and clear_night has one background.
        // clear_day, reached both by a clear day and by unlisted types, uses the cloudy pair, so a
        // sunny daytime shows the clear_day icon over background_cloudy_day.
        switch (condition) {
            case R.id.snow:
                backgroundDrawable = isDayTime ? R.drawable.background_snow_day : R.drawable.background_snow_night;
                break;
            case R.id.rain:
                backgroundDrawable = isDayTime ? R.drawable.background_rain_day : R.drawable.background_rain_night;
                break;
            case R.id.clear_night:
                backgroundDrawable = R.drawable.background_clear_night;
                break;
            case R.id.clear_day:
            default:
                backgroundDrawable = isDayTime ? R.drawable.background_cloudy_day : R.drawable.background_cloudy_night;
                break;
        }

        // setInt makes the host call setBackgroundResource on the content view when it applies
        // these RemoteViews.
        views.setInt(R.id.widget_current_weather_content, "setBackgroundResource", backgroundDrawable);

        // The temperature is converted to the requested unit system, and the same units value
        // picks the template.
        float temperature = currentWeather.temperature.convertTo(units);

        String temperatureText = units == UnitSystem.IMPERIAL ?
                context.getString(R.string.temperature_imperial_template, temperature) :
                context.getString(R.string.temperature_metric_template, temperature);
        views.setTextViewText(R.id.widget_current_weather_temperature, temperatureText);

        views.setTextViewText(R.id.widget_current_weather_desc, currentWeather.description);

        // The cached pair is what showErrorState checks. A serialization or storage failure is
        // only logged, and the widget is still updated.
        try {
            JsonAdapter<WidgetCurrentWeather> serializer = ((Moshi) KoinJavaComponent.inject(Moshi.class).getValue()).adapter(WidgetCurrentWeather.class);
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("CURRENT_ADDRESS_NAME", currentAddressName).putString("CURRENT_WEATHER", serializer.toJson(currentWeather)).apply();
        } catch (Exception ec) {
            Logger2.tree.e(ec);
        }

        // MAIN plus LAUNCHER makes the tap behave like a launch from the home screen.
        Intent intent = new Intent(context, LoadingActivity.class);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");

        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.FLAG_IMMUTABLE :
                0;

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
        views.setOnClickPendingIntent(R.id.widget_current_weather_content, pendingIntent);

        Logger2.Tree tree = Logger2.tree;
        tree.d("Updating current weather widget with currentAddressName: " + currentAddressName + "!");
        tree.d("Updating current weather widget with currentWeather: " + currentWeather + "!");

        ComponentName componentName = new ComponentName(context, CurrentWeatherAppWidgetProvider.class);
        AppWidgetManager.getInstance(context).updateAppWidget(componentName, views);
    }

    public static final boolean hasActiveWidgets(Context context) {
        ComponentName componentName = new ComponentName(context, CurrentWeatherAppWidgetProvider.class);
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(componentName);

        // True when at least one instance of this widget is placed; a null array counts as none.
        return (ids != null && ids.length != 0);
    }
}
