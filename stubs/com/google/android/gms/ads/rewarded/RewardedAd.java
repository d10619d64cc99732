// Stand-in for the ads SDK's RewardedAd (the SDK is not rebuilt): a load answers on the main thread with a
// placeholder ad, which shows as a plain labelled box. Watching it earns nothing by itself: the reward is earned
// only when a test calls earnReward on the shown ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdPlaceholder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    private final RewardItem rewardItem = new RewardItem(1, "Reward");
    private OnUserEarnedRewardListener rewardListener;

    RewardedAd(String adUnitId) {
        super(adUnitId, "Rewarded ad");
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        AdPlaceholder.MAIN.post(() -> callback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        this.rewardListener = listener;
        showDialog(activity);
    }

    /** The placeholder ad offers one unit of reward. */
    public RewardItem getRewardItem() {
        return rewardItem;
    }

    /** Test hook: the user earns the given reward from this shown ad. */
    public void earnReward(RewardItem rewardItem) {
        if (dialog != null && rewardListener != null) {
            rewardListener.onUserEarnedReward(rewardItem);
        }
    }
}
