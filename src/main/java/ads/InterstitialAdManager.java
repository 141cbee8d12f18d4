/*
 * Keeps one shared interstitial ad manager and refreshes its ad unit id and dialog flag from
 * remote config on every getInstance call. show skips requests that come within the configured
 * interval, shows an ad that is already loaded, or starts a load through loadAd. It reports each
 * outcome to the caller's InterstitialListener, and canLoad blocks overlapping loads.
 */
package ads;

import android.app.Activity;

import com.jalsanex.colorfillgame.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import remoteconfig.ConfigCache;
import remoteconfig.ConfigEntry;
import remoteconfig.RemoteConfigStore;

import org.json.JSONException;

public final class InterstitialAdManager {
    public static String adUnitId;
    public static boolean showAdDialog;
    public static InterstitialAdManager instance;
    /**
     * Time in milliseconds of the last counted show; getInstance sets it one interval in the past
     * so the first show is not skipped.
     */
    public static long lastShownTime = 0;
    public InterstitialAd interstitialAd;
    public boolean isShowing;
    public boolean showOption;
    public boolean canLoad;
    public long lastRequestTime;

    public InterstitialListener listener;

    /**
     * Reads the activated remote value first, then the defaults, and returns 0 when neither holds
     * a readable long, which turns off skipping in show.
     */
    public static long getAdInterval() {
        RemoteConfigStore configStore = MyApplication.remoteConfig.configStore;
        ConfigCache activatedCache = configStore.activatedCache;
        ConfigEntry activatedEntry = activatedCache.get();
        Long interval = null;
        Long activatedInterval;
        if (activatedEntry != null) {
            try {
                activatedInterval = activatedEntry.values.getLong("com_jalsanex_colorfillgame_InterstitialAd_interval");
            } catch (JSONException e) {
                activatedInterval = null;
            }
        } else {
            activatedInterval = null;
        }

        long result;
        if (activatedInterval != null) {
            configStore.callListeners(activatedCache.get(), "com_jalsanex_colorfillgame_InterstitialAd_interval");
            result = activatedInterval;
        } else {
            ConfigEntry defaultEntry = configStore.defaultsCache.get();
            if (defaultEntry != null) {
                try {
                    interval = defaultEntry.values.getLong("com_jalsanex_colorfillgame_InterstitialAd_interval");
                } catch (JSONException e) {
                    // a missing value falls through to the default below
                }
            }
            if (interval != null) {
                result = interval;
            } else {
                RemoteConfigStore.logMissingValue("com_jalsanex_colorfillgame_InterstitialAd_interval", "Long");
                result = 0L;
            }
        }

        return result;
    }

    public static InterstitialAdManager getInstance() {
        adUnitId = MyApplication.remoteConfig.getString("com_jalsanex_colorfillgame_Interstitial");
        showAdDialog = MyApplication.remoteConfig.getBoolean("com_jalsanex_colorfillgame_Ads_dialog_Interstitial");
        if (instance == null) {
            InterstitialAdManager manager = new InterstitialAdManager();
            manager.isShowing = false;
            manager.showOption = false;
            manager.canLoad = true;
            instance = manager;
            // Example: with an interval of 30000 and creation at time T, lastShownTime becomes
            // T-30000, so a show at T+1 sees a gap of 30001 and goes ahead.
            lastShownTime = System.currentTimeMillis() - getAdInterval();
        }
        return instance;
    }

    public final void loadAd(Activity activity) {
        // A load needs an activity, no ad already held and no load in flight; canLoad is cleared
        // before the asynchronous request, so repeat calls are ignored.
        if (activity != null && this.interstitialAd == null && this.canLoad) {
            if (adUnitId.equals("")) {
                adUnitId = "ca-app-pub-0000000000000000/0000000000";
            }
            this.canLoad = false;
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialLoadCallback(this, activity));
        } else if (showAdDialog && this.listener != null) {
            this.listener.onAdLoadStarted();
            this.listener.onAdClosed();
        }
    }

    /**
     * A loaded ad is required here; a null interstitialAd throws NullPointerException.
     */
    public final void showAd(Activity activity) {
        this.interstitialAd.setFullScreenContentCallback(new MultiModeAdCallback(0, activity, this));
        this.interstitialAd.show(activity);
    }

    public final void show(Activity activity, InterstitialListener interstitialListener, boolean option, boolean force) {
        this.lastRequestTime = System.currentTimeMillis();
        this.listener = interstitialListener;
        // within the configured interval the ad is skipped unless forced
        if (this.lastRequestTime - lastShownTime < getAdInterval() && !force) {
            this.listener.onAdClosed();
            return;
        }
        this.isShowing = false;

        if (this.interstitialAd != null) {
            this.showOption = option;
            showAd(activity);
            return;
        }
        // With no ad ready, dialog mode tells the listener a request is pending; otherwise the
        // caller is released at once and a load starts for a later show.
        if (showAdDialog) {
            this.listener.onAdRequested();
            loadAd(activity);
        } else {
            this.listener.onAdClosed();
            if (!showAdDialog) {
                loadAd(activity);
            }
        }
    }
}
