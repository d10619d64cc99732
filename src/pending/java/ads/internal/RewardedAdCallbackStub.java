/*
 * Binder stub that decodes rewarded-ad callback transactions and forwards them to the listeners
 * held by RewardedAdCallbackImpl. It casts this to that subclass, so any other subclass fails with
 * ClassCastException. Codes 1 and 2 report that the ad was shown and dismissed, 3 delivers a
 * reward and 5 a failure to show; 4 reads and drops an int, 6 and 7 do nothing, and unknown codes
 * return false.
 */
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import callbacks.FullScreenCallback;
import callbacks.RewardListener;

public abstract class RewardedAdCallbackStub extends BaseStub implements RewardedAdCallbackApi {
    public RewardedAdCallbackStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        RewardItemApi rewardItem;
        switch (i) {
            case 1:
                FullScreenCallback fullScreenCallback = ((RewardedAdCallbackImpl) this).fullScreenCallback;
                if (fullScreenCallback != null) {
                    fullScreenCallback.onAdShowed();
                    break;
                }
                break;
            case 2:
                fullScreenCallback = ((RewardedAdCallbackImpl) this).fullScreenCallback;
                if (fullScreenCallback != null) {
                    fullScreenCallback.onAdDismissed();
                    break;
                }
                break;
            case 3:
                // A null binder still produces a RewardItemAdapter, which then wraps a null item.
                IBinder strongBinder = parcel.readStrongBinder();
                if (strongBinder == null) {
                    rewardItem = null;
                } else {
                    // A binder from this process yields its local interface; otherwise a
                    // RewardItemProxy wraps the remote binder.
                    IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                    if (queryLocalInterface instanceof RewardItemApi) {
                        rewardItem = (RewardItemApi) queryLocalInterface;
                    } else {
                        rewardItem = new RewardItemProxy(strongBinder);
                    }
                }
                RewardListener rewardListener = ((RewardedAdCallbackImpl) this).rewardListener;
                if (rewardListener != null) {
                    rewardListener.onUserEarnedReward(new RewardItemAdapter(rewardItem));
                    break;
                }
                break;
            case 4:
                parcel.readInt();
                break;
            case 5:
                // The error arrives as a typed AdErrorParcel and is converted with toAdError
                // before it is delivered.
                AdErrorParcel adError = ParcelHelper.readTyped(parcel, AdErrorParcel.CREATOR);
                FullScreenCallback failureCallback = ((RewardedAdCallbackImpl) this).fullScreenCallback;
                if (failureCallback != null) {
                    failureCallback.onAdFailedToShow(adError.toAdError());
                    break;
                }
                break;
            case 6:
            case 7:
                break;
            default:
                return false;
        }
        // Every handled code ends here, even when its listener is null, so the caller gets a
        // success reply.
        parcel2.writeNoException();
        return true;
    }
}
