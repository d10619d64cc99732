/*
 * Works out the initial data-collection flag. A value stored in the named preferences file wins.
 * Failing that, the app's manifest metadata under the same key is used, and the fallback is true.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import settings.DataCollectionSettings;

import androidx.core.content.ContextCompat;

public class DataCollectionPreferences
{
    public final DataCollectionSettings settings;
    public final SharedPreferences preferences;
    public final Context context;
    public boolean dataCollectionEnabled;

    public DataCollectionPreferences(Context context, String prefName, DataCollectionSettings settings) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 on the preferences are read from device-protected storage.
            context = ContextCompat.createDeviceProtectedStorageContext(context);
        }
        // The field keeps the context as possibly replaced above, so it points at device-protected
        // storage on API 24 and later.
        this.context = context;
        // The file name joins a fixed prefix to prefName, so each prefName value keeps its own
        // stored flag.
        preferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + prefName, Context.MODE_PRIVATE);
        this.settings = settings;
        boolean z = true;
        if(preferences.contains("firebase_data_collection_default_enabled")) {
            // The default here is never used, because the key was checked to be present.
            z = preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            PackageManager pm = context.getPackageManager();
            if(pm != null) {
                ApplicationInfo appInfo = null;
                try {
                    appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                } catch(PackageManager.NameNotFoundException e) {}
                if(appInfo != null && appInfo.metaData != null && appInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    // For example, metadata set to false makes the flag false when no stored
                    // preference exists.
                    z = appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        }
        dataCollectionEnabled = z;
    }

}
