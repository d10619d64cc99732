/*
 * Builds a banner ad manager in mode 0 and an interstitial one in any other mode, offering the
 * RemoteAdTask base three ways: through a ClientApi, through the factory's ad manager creator, or
 * as a no-op fallback. All three switch on mode the same way and share the stored context, config,
 * ad unit id and adapter factory.
 */
package ads.internal;

import android.content.Context;

import dynamic.WrappedObjectImpl;

public final class AdRequestTask extends RemoteAdTask {
    public final AdManagerFactory creator;
    public final int mode;

    public final Context context;
    public final AdConfigParcel adRequest;
    public final String adUnitId;
    public final AdapterFactory options;

    public AdRequestTask(AdManagerFactory factory, Context context, AdConfigParcel adConfig, String adUnitId, AdapterFactory adapterFactory, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.creator = factory;
            this.context = context;
            this.adRequest = adConfig;
            this.adUnitId = adUnitId;
            this.options = adapterFactory;
        } else {
            this.creator = factory;
            this.context = context;
            this.adRequest = adConfig;
            this.adUnitId = adUnitId;
            this.options = adapterFactory;
        }
    }

    @Override
    public final Object createFallback() {
        Object newAdInstance;
        // Each fallback reports its format name first; for example, mode 2 reports "interstitial"
        // and then returns a NoOpAdManager.
        switch (mode) {
            case 0:
                AdManagerFactory.reportFallback(this.context, "banner");
                newAdInstance = new NoOpAdManager();
                return newAdInstance;
            default:
                AdManagerFactory.reportFallback(this.context, "interstitial");
                newAdInstance = new NoOpAdManager();
                return newAdInstance;
        }
    }

    @Override
    public final Object createRemote() {
        switch (mode) {
            case 0:
                // The creator path encodes the format as type 1 for banner and 2 for interstitial,
                // and casts adManagerCreator to AdManagerCreator.
                return ((AdManagerCreator) this.creator.adManagerCreator).createAdManager(this.context, this.adRequest, this.adUnitId, this.options, 1);
            default:
                return ((AdManagerCreator) this.creator.adManagerCreator).createAdManager(this.context, this.adRequest, this.adUnitId, this.options, 2);
        }
    }

    @Override
    public final Object createFromApi(ClientApi api) {
        switch (mode) {
            case 0:
                // The context is wrapped in a WrappedObjectImpl for the API call.
                return api.createBannerAdManager(new WrappedObjectImpl<>(this.context), this.adRequest, this.adUnitId, this.options, 213806000);
            default:
                return api.createInterstitialAdManager(new WrappedObjectImpl<>(this.context), this.adRequest, this.adUnitId, this.options, 213806000);
        }
    }
}
