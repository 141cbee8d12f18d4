/*
 * Handles the result of one rewarded ad load: success stores the ad and shows it to a waiting
 * activity, and failure clears it and shows an error message.
 */
package ads;

import android.app.Activity;

import com.jalsanex.colorfillgame.R;
import com.jalsanex.colorfillgame.activity.ColorDrawListActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import utils.AdUtils;

public final class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final RewardedAdManager owner;
    public final Activity activity;

    public RewardedAdLoadListener(RewardedAdManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // canLoad is restored whatever the outcome, so a later load can start.
        RewardedAdManager.canLoad = true;
        this.owner.rewardedAd = null;

        // A non-null holder means a user is waiting; its activity is cast to
        // ColorDrawListActivity, and the holder is cleared so the message appears only once.
        if (this.owner.activityHolder != null) {
            AdUtils.hideLoading();
            ColorDrawListActivity listActivity = (ColorDrawListActivity) this.owner.activityHolder.activity;
            AdUtils.showMessage(listActivity, listActivity.getResources().getString(R.string.failed_to_load_ad));
            this.owner.activityHolder = null;
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        RewardedAdManager.canLoad = true;
        this.owner.rewardedAd = rewardedAd;

        if (this.owner.activityHolder != null) {
            this.owner.showAd(this.activity);
        }
    }
}
