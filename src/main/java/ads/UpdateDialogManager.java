/*
 * Decides whether to show an update prompt: it reads latest_version from remote config, compares
 * it with 66, checks the skipped version and a persisted call counter, and builds a Material
 * dialog whose buttons hand off to WallpaperDialogClickListener or SkipVersionClickListener. Every
 * call increments SHOW_DIALOG_COUNT whether or not the dialog appears.
 */
package ads;

import android.app.Activity;
import android.content.SharedPreferences;

import app.ui3.WallpaperDialogClickListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import ads.internal.q7_2;
import com.valletec.galretor.R;
import timber.log.Timber;

public final class UpdateDialogManager {
    public final RemoteConfigManager remoteConfigManager;
    public final SharedPreferences sharedPreferences;

    public UpdateDialogManager(RemoteConfigManager remoteConfigManager, SharedPreferences sharedPreferences) {
        q7_2.h(remoteConfigManager, "remoteConfigManager");
        q7_2.h(sharedPreferences, "sharedPreferences");
        this.remoteConfigManager = remoteConfigManager;
        this.sharedPreferences = sharedPreferences;
    }

    public final void showUpdateDialog(Activity activity) {
        v9.c_2 remoteConfig = this.remoteConfigManager.remoteConfig;
        // 66 is both the fallback and the threshold, so a static source or a failed read never
        // counts as newer.
        Number latestVersion = 66;
        FirebaseRemoteConfigValue configValue = remoteConfig.getValue("latest_version");
        if (configValue.getSource() == 0) {
            Timber.d("Source was VALUE_SOURCE_STATIC, returning " + latestVersion + " for key: latest_version!");
        } else {
            try {
                // latestVersion holds an Integer here, so the Boolean, Double and Float tests all
                // fail and the value comes from asLong narrowed to int; if that throws, 66 stays.
                latestVersion = (Integer) ((Object) latestVersion instanceof Boolean ? Boolean.valueOf(configValue.asBoolean())
                        : latestVersion instanceof Double ? Double.valueOf(configValue.asDouble())
                        : latestVersion instanceof Float ? (Object) Float.valueOf((float) configValue.asDouble())
                        : Integer.valueOf((int) configValue.asLong()));
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        int versionCode = latestVersion.intValue();
        boolean isNewer = versionCode > 66;
        // Default -1 means nothing skipped yet; a skip holds back only that exact version, so a
        // later higher one prompts again.
        boolean isSkipped = this.sharedPreferences.getInt("SKIP_VERSION", -1) == versionCode;
        int showCount = this.sharedPreferences.getInt("SHOW_DIALOG_COUNT", 0);
        // only every fifth call may show the dialog
        boolean shouldShow = showCount % 5 == 0;
        // The counter is written before the final check, so calls that read 0, 5, 10 and so on
        // pass the modulo test; the sixth call reads 5 and may show.
        this.sharedPreferences.edit().putInt("SHOW_DIALOG_COUNT", showCount + 1).apply();
        if (isNewer && !isSkipped && shouldShow) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
            builder.setIcon(R.drawable.vd_system_update);
            builder.setMessage(R.string.update_available_message);
            builder.setTitle(R.string.update_available_title);
            builder.setPositiveButton(R.string.update_available_action, new WallpaperDialogClickListener(this, activity));
            // Cancel has no listener, so it dismisses and records nothing, and the next chance
            // comes five calls later.
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.setNeutralButton(R.string.skip_this_version, new SkipVersionClickListener(this, versionCode));
            builder.show();
        }
    }
}
