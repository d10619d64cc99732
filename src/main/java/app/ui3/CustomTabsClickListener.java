/*
 * A dialog button handler with two behaviours, picked by the constructor: kind 0 applies a
 * wallpaper, and kind 1 opens a weather alert's link in a Custom Tab. The untyped first and second
 * fields hold the objects each behaviour needs, and onClick casts them back by kind, so they must
 * always match the kind that was set alongside them.
 */
package app.ui3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ads.internal.q7_2;

import app.model.PokemonWallpaper;
import app.model.weather.Alert;
import app.ui2.WeatherAlertDialogFragment;

public final class CustomTabsClickListener implements DialogInterface.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0 falls through to the alert branch, and the constructors only ever
        // set 0 or 1.
        switch (kind) {
    case 0:
                Context context = (Context) this.first;
                PokemonWallpaper pokemonWallpaper = (PokemonWallpaper) this.second;
                q7_2.h(context, "$context");
                q7_2.h(pokemonWallpaper, "$pokemonWallpaper");
                WallpaperHelper.INSTANCE.setPokemonWallpaper(context, pokemonWallpaper, null);
                break;
    case 1:
        default:
        WeatherAlertDialogFragment fragment = (WeatherAlertDialogFragment) first;
        Alert alert = (Alert) second;
        q7_2.h(fragment, "this$0");
        // The Custom Tabs intent is built by hand. A session extra must be present, even as a null
        // binder, for browsers to treat the intent as a Custom Tab. Instant apps are enabled, and
        // the share state is set to 0, the default.
        Intent intent = new Intent("android.intent.action.VIEW");
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        androidx.browser.customtabs.CustomTabsIntent intentBuilder = androidx.browser.customtabs.CustomTabsIntentAccess.create(intent, null);
        // requireContext throws if the fragment is no longer attached when the button is pressed.
        Context context2 = fragment.requireContext();
        // alert.link is parsed as it stands, with no validation before it is launched.
        Uri parse = Uri.parse(alert.link);
        q7_2.g(parse, "parse(alert.link)");
        intentBuilder.launchUrl(context2, parse);
        break;
        }
   }

    public CustomTabsClickListener(Context context, PokemonWallpaper pokemonWallpaper) {
        this.first = context;
        this.second = pokemonWallpaper;
        this.kind = 0;
    }

    public CustomTabsClickListener(WeatherAlertDialogFragment alertDialogFragment, Alert alert) {
        this.first = alertDialogFragment;
        this.second = alert;
        this.kind = 1;
    }
}
