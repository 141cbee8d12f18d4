package com.jalsanex.colorfillgame;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Holds at most one app-open ad, with flags that keep loads from overlapping.
 */
public final class AppOpenAdManager {
    public AppOpenAd appOpenAd = null;
    public final MyApplication app;
    public boolean isShowingAd = false;
    public final String placementKey;

    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
    public long loadTime = 0;

    public boolean isFullScreenShown = false;

    public boolean isLoading = false;

    public AppOpenAdManager(MyApplication myApplication) {
        this.app = myApplication;
        placementKey = MyApplication.remoteConfig.getString("com_jalsanex_colorfillgame_openAds");
    }

    /**
     * Starts a load only when none is in flight and either no ad is held or the held one has
     * reached the age limit. An empty unit id is replaced by the fixed one below.
     */
    public final void loadAd(Context context, String str) {
        if (!this.isLoading) {
            long time = new Date().getTime();
            // a loaded ad is reloaded once it is four hours old
            if (this.appOpenAd == null || time - this.loadTime >= 14400000) {
                // Set before the asynchronous load, so repeat calls while the request is pending
                // return at once.
                this.isLoading = true;
                if (str.equals("")) {
                    str = "ca-app-pub-0000000000000000/0000000000";
                }
                AppOpenAd.load(context, str, new AdRequest.Builder().build(), new AppOpenLoadCallback(this, context));
            }
        }
    }
}
