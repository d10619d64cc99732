// Stand-in for Firebase Remote Config's ConfigMetadataClient (not served): the fetch metadata preferences
// (a = frcMetadata) and the lock every write holds (b = frcInfoLock), under the names the code uses.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences a;
    public final Object b = new Object();

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.a = frcMetadata;
    }
}
