// Stand-in for Firebase Remote Config's ConfigFetchHandler (not served): only the members app/wiring reads,
// under the obfuscated field names the code uses. j = BACKOFF_TIME_DURATIONS_IN_MINUTES, g = frcMetadata.
// The stand-in never fetches (see FirebaseRemoteConfig).
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    public final ConfigMetadataClient g;

    public ConfigFetchHandler(ConfigMetadataClient frcMetadata) {
        this.g = frcMetadata;
    }
}
