package app.pokemon.views;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * A tap on the cloud-cover card (app.ui.weather.HumidityItem, kind 1): explains cloud cover in a
 * Custom Tab, as the humidity card does for humidity.
 */
public final class ContextClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public ContextClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse("https://en.wikipedia.org/wiki/Cloud_cover"));
    }
}
