// Stand-in for the Mobile Ads SDK's settings manager, under the name GalreTorApplication uses for it (the SDK is
// not rebuilt): the init lock (b), the SDK's manager (c), the initializing/initialized marks (d, e), the request
// configuration (f) and the initialization status (g).
package com.google.android.gms.internal.ads;

import android.content.Context;

import common.OnInitCallback;
import wrappers.Wrapper;

public final class c_2 {
    private static c_2 instance;

    public final Object b = new Object();
    public Manager c;
    public boolean d;
    public boolean e;
    public final RequestConfiguration f = new RequestConfiguration();
    public Object g;

    public static synchronized c_2 a() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    /** Binds the SDK's manager once. */
    public void c(Context context) {
        if (c == null) {
            c = new Manager(this, context.getApplicationContext());
        }
    }

    /** The SDK version string. */
    public String b() {
        return "22.6.0";
    }

    /** Request settings the app may set; it sets none. */
    public static final class RequestConfiguration {
    }

    /** The SDK's manager: takes the init listener (O), initializes (b), opens the debug menu (L). */
    public static final class Manager {
        private final c_2 settings;
        public final Context context;
        private OnInitCallback listener;

        Manager(c_2 settings, Context context) {
            this.settings = settings;
            this.context = context;
        }

        public void O(OnInitCallback listener) {
            this.listener = listener;
        }

        /** There are no mediation adapters to start: initialization completes at once. */
        public void b() {
            settings.e = true;
            if (listener != null) {
                listener.onInitializationComplete();
            }
        }

        public void L(String adUnitId, Wrapper<?> context) {
        }
    }
}
