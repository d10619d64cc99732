package rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.functions.Function1;

/** Hands the reward a rewarded ad earned to the purchase state overlay's callback. */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    private final Function1 onRewardItemEarned;

    public RewardEarnedListener(Function1 onRewardItemEarned) {
        this.onRewardItemEarned = onRewardItemEarned;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        onRewardItemEarned.invoke(rewardItem);
    }
}
