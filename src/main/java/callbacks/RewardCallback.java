package callbacks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.jalsanex.colorfillgame.activity.ColorDrawListActivity;

import common.ActivityHolder;

/**
 * Kind 14: MyApplication's app-open dismissal action (nothing is called on it). Kind 16: the
 * reward listener of a rewarded ad shown from the picture list; target is the waiting holder.
 * Kind 15: the colouring screen's sticker grid reads target as its ColorActivity.
 */
public final class RewardCallback implements OnUserEarnedRewardListener {
    /**
     * For kind 16, target must be an ActivityHolder whose activity is a ColorDrawListActivity, or
     * the cast throws.
     */
    public final Object target;
    public final int kind;

    public RewardCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        switch (kind) {
            case 16:
                // Marks the list as rewarded; the ad's dismissal then opens the chosen picture.
                ((ColorDrawListActivity) ((ActivityHolder) target).activity).rewarded = true;
                break;
            // Kinds 14 and 15 do nothing on a reward.
            default:
                break;
        }
    }
}
