/*
 * Full-screen callback for an app-open ad that keeps the shared AppOpenAdManager state in step
 * with what is on screen. When the ad closes or fails to show, it clears the stored ad and the
 * showing flag, then asks the manager to load the next ad. When the ad appears, it turns off
 * MyApplication.appOpenAdEnabled.
 */
package com.jalsanex.colorfillgame;

import android.app.Activity;
import android.util.Log;

import callbacks.RewardCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final RewardCallback onDismissAction;
    /**
     * Captured when onMoveToForeground builds this callback, so it can be null if an activity was
     * destroyed just before.
     */
    public final Activity activity;

    public AppOpenFullScreenCallback(AppOpenAdManager appOpenAdManager, RewardCallback rewardCallback, Activity activity) {
        this.manager = appOpenAdManager;
        this.onDismissAction = rewardCallback;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("AppOpenManager", "Ad dismissed fullscreen content.");
        AppOpenAdManager appOpenAdManager = this.manager;
        // The used ad and the flag are cleared before reloading, so a dismissal always starts
        // exactly one new load.
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;
        this.onDismissAction.getClass();
        appOpenAdManager.loadAd(this.activity, appOpenAdManager.placementKey);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("AppOpenManager", adError.getMessage());
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;
        this.onDismissAction.getClass();
        // isFullScreenShown is reset to false right before each show, so a failed show reloads at
        // most once per attempt. AppOpenLoadCallback sets the same flag, so that one retry covers
        // both paths.
        if (appOpenAdManager.isFullScreenShown) {
            return;
        }
        appOpenAdManager.isFullScreenShown = true;
        appOpenAdManager.loadAd(this.activity, appOpenAdManager.placementKey);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        MyApplication.appOpenAdEnabled = false;
        Log.d("AppOpenManager", "Ad showed fullscreen content.");
    }
}
