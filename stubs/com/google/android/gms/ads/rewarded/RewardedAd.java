// Stand-in for the Google Mobile Ads SDK (not served): a rewarded ad; load answers by
// MobileAds.loadSucceeds; on MobileAds.dismissShownAd() it pays the reward, then is dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    public FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        MobileAds.answer(() -> loadCallback.onAdLoaded(new RewardedAd()), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * This ad can be shown again here; the real one fails a second show.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        MobileAds.show(this, callback, listener);
    }
}
