/*
 * A dialog click handler with two behaviours, picked by the constructor: kind 0 shares a
 * wallpaper, and kind 1 opens the download link for the latest app build. The kind 1 branch reads
 * the URL from Firebase Remote Config under latest_version_url and passes it to an ACTION_VIEW
 * intent. It keeps a built-in URL when Remote Config holds only a static value for the key or when
 * reading the value fails.
 */
package app.ui3;

import ads.UpdateDialogManager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.model.PokemonWallpaper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import ads.internal.q7_2;
import timber.log.Timber;

public final class WallpaperDialogClickListener implements DialogInterface.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // kind decides how first and second are cast back, and any value other than 0 takes the
        // update branch.
        switch (kind) {
            case 0:
                Context context = (Context) first;
                PokemonWallpaper pokemonWallpaper = (PokemonWallpaper) second;
                q7_2.h(context, "$context");
                q7_2.h(pokemonWallpaper, "$pokemonWallpaper");
                WallpaperHelper.INSTANCE.sharePokemonWallpaper(context, pokemonWallpaper);
                break;
            case 1:
                default:
                    UpdateDialogManager manager = (UpdateDialogManager) first;
                    Activity activity = (Activity) second;
                    q7_2.h(manager, "this$0");
                    q7_2.h(activity, "$activity");
                    FirebaseRemoteConfigValue latestVersionUrlValue = manager.remoteConfigManager.remoteConfig.getValue("latest_version_url");
                    // This built-in URL stays in use unless Remote Config supplies a readable
                    // value.
                    String latestVersionUrl = "https://downloads.example/apk/app-1.10.6.apk";
                    // Source 0 is Firebase's VALUE_SOURCE_STATIC, meaning neither a remote nor an
                    // in-app default value exists for the key. In that case the built-in URL is
                    // kept and only a debug line is logged.
                    if (latestVersionUrlValue.getSource() != 0) {
                        try {
                            Object obj;
                            // The conversion is chosen by the type of the built-in default. Since
                            // that default is a String, the value is read through asString().
                            if ((Object) latestVersionUrl instanceof Boolean) {
                                obj = latestVersionUrlValue.asBoolean();
                            } else if ((Object) latestVersionUrl instanceof Double) {
                                obj = latestVersionUrlValue.asDouble();
                            } else if ((Object) latestVersionUrl instanceof Float) {
                                obj= (float) latestVersionUrlValue.asDouble();
                            } else if ((Object) latestVersionUrl instanceof Integer) {
                                obj = (int) latestVersionUrlValue.asLong() ;
                            } else if ((Object) latestVersionUrl instanceof Long) {
                                obj = latestVersionUrlValue.asLong();
                            } else {
                                obj =latestVersionUrlValue.asString();
                                q7_2.g(obj, "value.asString()");
                            }
                            latestVersionUrl = (String) obj;
                        } catch (Exception e) {
                            // Any conversion failure is logged, and latestVersionUrl keeps its
                            // built-in value.
                            Timber.e(e);
                        }
                    } else {
                        Timber.d("Source was VALUE_SOURCE_STATIC, returning " + latestVersionUrl + " for key: latest_version_url!");
                    }
                    // startActivity throws if no installed app can handle a VIEW intent for this
                    // URL.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(latestVersionUrl)));
                    break;
        }
    }

    public WallpaperDialogClickListener(Context context, PokemonWallpaper pokemonWallpaper) {
        this.first = context;
        this.kind = 0;
        this.second = pokemonWallpaper;
    }

    public WallpaperDialogClickListener(UpdateDialogManager updateDialogManager, Activity activity) {
        this.kind = 1;
        this.first = updateDialogManager;
        this.second = activity;
    }
}
