// Stand-in for the Mobile Ads SDK's process-wide initializer (the SDK is not rebuilt): remembers the application
// context it was started with.
package adsinit;

import android.content.Context;

public final class AdsInitializer {
    public static AdsInitializer instance;

    public final int version;
    public Context context;

    public AdsInitializer(int version) {
        this.version = version;
    }

    public void initialize(Context context, String applicationId) {
        this.context = context.getApplicationContext();
    }
}
