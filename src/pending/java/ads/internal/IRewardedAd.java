/*
 * Binder interface for a rewarded ad: load with listener, set callback and immersive wrapper, get
 * RewardItemApi.
 */
package ads.internal;

import android.os.IInterface;

import dynamic.WrappedObject;

public interface IRewardedAd extends IInterface {
    void loadAd(AdRequestParcel request, RewardedLoadListener listener);

    void setAdCallback(RewardedAdCallbackApi callback);

    void setImmersive(WrappedObject wrapper);

    RewardItemApi getVideoController();
}
