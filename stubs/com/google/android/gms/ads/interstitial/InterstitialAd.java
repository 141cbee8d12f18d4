// Stand-in for the Google Mobile Ads SDK (not served): an interstitial; load answers by
// MobileAds.loadSucceeds, show puts it on screen until MobileAds.dismissShownAd().
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    public FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        MobileAds.answer(() -> loadCallback.onAdLoaded(new InterstitialAd()), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * This ad can be shown again here; the real one fails a second show.
     */
    public void show(Activity activity) {
        MobileAds.show(this, callback, null);
    }
}
