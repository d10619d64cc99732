package app.pokemon.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.valletec.galretor.ui.screen.settings.SettingsActivity;

/**
 * Taps on the main page's info spots. Kind 0 (the settings icon of the current-weather header)
 * opens the settings; kind 1 (the dew-point row) explains dew point in a Custom Tab, as the
 * humidity card does for humidity.
 */
public final class InfoClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public InfoClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            context.startActivity(new Intent(context, SettingsActivity.class));
        } else {
            new CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse("https://en.wikipedia.org/wiki/Dew_point"));
        }
    }
}
