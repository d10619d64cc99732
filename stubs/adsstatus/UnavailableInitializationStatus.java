// Stand-in for the Mobile Ads SDK's status for a session in which initialization is unavailable (the SDK is not
// rebuilt).
package adsstatus;

import com.google.android.gms.internal.ads.c_2;

public final class UnavailableInitializationStatus {
    public final c_2 settings;

    public UnavailableInitializationStatus(c_2 settings) {
        this.settings = settings;
    }
}
