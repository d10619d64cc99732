/*
 * Builds either a search ad manager (mode 0) or a rewarded ad (mode 1) for the RemoteAdTask base,
 * with the mode fixed by whichever constructor is used. Each path switches on mode: createFromApi
 * asks a ClientApi, and createFallback reports the format and returns a no-op object. createRemote
 * goes through the factory's ad manager creator for search, or loads a rewarded-ad creator from
 * the ads dynamite module for rewarded. In the rewarded remote path, load and remote-call failures
 * are logged and turn into a null result.
 */
package ads.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamite.DynamiteModule;

import dynamic.WrappedObjectImpl;

public final class SearchOrRewardedAdTask extends RemoteAdTask {
    /**
     * Holds an AdConfigParcel in mode 0 and an AdapterFactory in mode 1; every use casts it by
     * mode, so each constructor must keep its own mode.
     */
    public final Object adRequest;
    public final int mode;

    public final AdManagerFactory creator;
    public final Context context;
    public final String adUnitId;

    public SearchOrRewardedAdTask(AdManagerFactory factory, Context context, String adUnitId, AdapterFactory adapterFactory) {
        // Rewarded mode; the adapter factory is kept in adRequest.
        this.mode = 1;
        this.creator = factory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adapterFactory;
    }

    @Override
    public final Object createFallback() {
        Object newAdInstance;
        switch (mode) {
            case 0:
                AdManagerFactory.reportFallback(context, "search");
                newAdInstance = new NoOpAdManager();
                return newAdInstance;
            default:
                // The rewarded fallback is a NoOpRewardedAd rather than a NoOpAdManager.
                AdManagerFactory.reportFallback(context, "rewarded");
                newAdInstance = new NoOpRewardedAd();
                return newAdInstance;
        }
    }

    @Override
    public final Object createRemote() {
        switch (mode) {
            case 0:
                // Search uses creator type 3 and sends no adapter factory.
                return ((AdManagerCreator) this.creator.adManagerCreator).createAdManager(this.context, (AdConfigParcel) this.adRequest, this.adUnitId, null, 3);
            default:
                Context context = this.context;
                String str = this.adUnitId;
                WrappedObjectImpl wrapper = new WrappedObjectImpl<>(context);
                try {
                    RewardedAdCreatorProxy rewardedAdCreator;
                    // Any failure while loading the creator from the dynamite module is wrapped.
                    try {
                        DynamiteModule module;
                        try {
                            // This RemoteLoadException is caught by the enclosing handler and
                            // wrapped once more, so the original error ends up two levels deep.
                            module = DynamiteModule.load(context, DynamiteModule.b, "com.google.android.gms.ads.dynamite");
                        } catch (Exception moduleError) {
                            throw new RemoteLoadException(moduleError);
                        }
                        IBinder creatorBinder = module.instantiate("com.google.android.gms.ads.rewarded.ChimeraRewardedAdCreatorImpl");
                        if (creatorBinder == null) {
                            rewardedAdCreator = null;
                        } else {
                            IInterface queryLocalInterface = creatorBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
                            // A local interface is used only when it is already a
                            // RewardedAdCreatorProxy; otherwise the binder gets a new proxy.
                            if (queryLocalInterface instanceof RewardedAdCreatorProxy) {
                                rewardedAdCreator = (RewardedAdCreatorProxy) queryLocalInterface;
                            } else {
                                rewardedAdCreator = new RewardedAdCreatorProxy(creatorBinder);
                            }
                        }
                    } catch (Exception loadError) {
                        throw new RemoteLoadException(loadError);
                    }
                    IBinder adBinder = rewardedAdCreator.createRewardedAd(wrapper, str, (AdapterFactory) this.adRequest, 213806000);
                    // A null binder from the creator gives a null result instead of a proxy.
                    if (adBinder == null) {
                        return null;
                    }
                    IInterface queryLocalInterface = adBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
                    if (queryLocalInterface instanceof IRewardedAd) {
                        return (IRewardedAd) queryLocalInterface;
                    }
                    return new RewardedAdProxy(adBinder);
                } catch (RemoteLoadException | RemoteException remoteException) {
                    // These failures are logged and reported as null rather than rethrown.
                    Logger2.error("#007 Could not call remote method.", remoteException);
                    return null;
                }
        }
    }

    @Override
    public final Object createFromApi(ClientApi api) {
        switch (mode) {
            case 0:
                // Search passes the config before the ad unit id, while rewarded passes the id
                // before the adapter factory.
                return api.createSearchAdManager(new WrappedObjectImpl<>(this.context), (AdConfigParcel) this.adRequest, this.adUnitId, 213806000);
            default:
                return api.createRewardedAd(new WrappedObjectImpl<>(this.context), this.adUnitId, (AdapterFactory) this.adRequest, 213806000);
        }
    }

    public SearchOrRewardedAdTask(AdManagerFactory factory, Context context, AdConfigParcel adConfig, String adUnitId) {
        // Search mode; the ad config is kept in adRequest.
        this.mode = 0;
        this.creator = factory;
        this.context = context;
        this.adRequest = adConfig;
        this.adUnitId = adUnitId;
    }
}
