/*
 * Load callback for app-open ads that writes its result into the shared AppOpenAdManager: success
 * stores the ad and the moment it loaded, failure clears the loading flag and may retry once.
 */
package com.jalsanex.colorfillgame;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;
    public final Context context;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager, Context context) {
        this.manager = appOpenAdManager;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AppOpenManager", loadAdError.getMessage());
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.isLoading = false;
        // Retries only while isFullScreenShown is false and then sets it, so repeated failures
        // stop after one retry until a show attempt resets the flag.
        if (appOpenAdManager.isFullScreenShown) {
            return;
        }
        appOpenAdManager.isFullScreenShown = true;
        appOpenAdManager.loadAd(this.context, appOpenAdManager.placementKey);
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Log.d("AppOpenManager", "Ad was loaded.");
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = appOpenAd;
        appOpenAdManager.isLoading = false;
        // Milliseconds since the epoch; onMoveToForeground shows the ad only while less than
        // 14,400,000 ms have passed since this value.
        appOpenAdManager.loadTime = new Date().getTime();
    }
}
