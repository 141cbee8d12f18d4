package ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final Activity activity;

    public InterstitialLoadCallback(InterstitialAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // canLoad is reset on every outcome so the next request is allowed.
        manager.canLoad = true;
        manager.interstitialAd = null;

        // When enabled, the listener is told the load started and then closed, so the caller
        // continues without an ad.
        if (InterstitialAdManager.showAdDialog) {
            manager.listener.onAdLoadStarted();
            manager.listener.onAdClosed();
            manager.isShowing = true;
        } else if (!manager.isShowing) {
            manager.isShowing = true;

            if (!InterstitialAdManager.showAdDialog) {
                manager.loadAd(activity);
            }
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        manager.interstitialAd = ad;
        manager.canLoad = true;

        // Showing happens only if a listener is waiting and the config flag is on. The wait ends
        // (its loading dialog closes) as the ad goes up; the listener hears onAdClosed after it.
        if (manager.listener != null && InterstitialAdManager.showAdDialog) {
            manager.listener.onAdLoadStarted();
            manager.showAd(activity);
        }
    }
}
