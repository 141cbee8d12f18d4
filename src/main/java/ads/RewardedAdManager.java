/*
 * Loads and shows rewarded ads through one manager. loadAd starts a request that
 * RewardedAdLoadListener completes, and showAd shows the stored ad on the activity in
 * activityHolder.
 */
package ads;

import android.app.Activity;

import com.jalsanex.colorfillgame.activity.ColorDrawListActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import callbacks.RewardCallback;
import common.ActivityHolder;
import utils.AdUtils;

public final class RewardedAdManager {
    public static String adUnitId = "";
    public static RewardedAdManager instance;
    /**
     * Static, so it is shared by all instances; it is cleared while a load is in flight and set
     * again by the load listener.
     */
    public static boolean canLoad = true;

    public RewardedAd rewardedAd;
    public ActivityHolder activityHolder;
    public boolean isRewardEarned;

    public final void loadAd(Activity activity) {
        if (activity != null && rewardedAd == null && canLoad) {
            canLoad = false;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(activity, adUnitId, adRequest, new RewardedAdLoadListener(this, activity));
        }
    }

    public final void showAd(Activity activity) {
        rewardedAd.setFullScreenContentCallback(new MultiModeAdCallback(1, activity, this));

        ActivityHolder activityHolderBind = activityHolder;
        RewardedAd rewardedAd = this.rewardedAd;
        // getClass makes a null holder fail here with NullPointerException, before the loading
        // indicator is hidden.
        activityHolderBind.getClass();

        AdUtils.hideLoading();
        // The reward is reported to a RewardCallback bound to the same holder.
        rewardedAd.show((ColorDrawListActivity) activityHolderBind.activity, new RewardCallback(activityHolderBind, 16));
    }
}
