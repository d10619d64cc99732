package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

// TEMP stand-in (Step 9 writes the real one): Firebase Analytics, records nothing.
public final class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
    }
}
