// Stand-in: Firebase Remote Config's fetch handler (not served; the stand-in config never fetches),
// only the members the code names: the backoff table (Firebase's values) and the fetch response type.
// g is its frcMetadata (ConfigMetadataClient), under the obfuscated name app/wiring/ViewCallback reads.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    public ConfigMetadataClient g;

    public static class FetchResponse {
    }
}
