/*
 * Binder interface creating rewarded ads, reporting results through a callback.
 */
package ads.internal;

import android.os.IInterface;

import dynamic.WrappedObject;

public interface IRewardedAdCreator extends IInterface {
    void createRewardedAd(WrappedObject wrapper, RewardedAdCreationCallback callback);
}
