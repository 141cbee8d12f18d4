/*
 * Receives an app-open load result, storing the ad on the manager and showing it on the saved
 * activity only while a callback is waiting.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final Activity activity;

    public AppOpenLoadCallback(AppOpenManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (manager.callback != null) {
            manager.callback.onAdError();
            manager.callback.onAdClosed();
        }
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        if (manager.callback != null) {
            // The content callback is attached before show() so that a dismissal or a failed show
            // clears the ad and reaches the waiting callback.
            manager.appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(manager));
            manager.appOpenAd.show(activity);
        }
    }
}
