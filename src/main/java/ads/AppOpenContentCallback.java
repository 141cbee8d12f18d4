/*
 * Reacts to a shown app-open ad's full-screen events by clearing the manager's ad and reporting to
 * its callback; a failed show reports onAdError before onAdClosed.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("AppOpenManager", "Ad dismissed fullscreen content.");
        manager.appOpenAd = null;
        // Reached without a null check, so the manager's callback must be set whenever an ad is
        // showing.
        manager.callback.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("AppOpenManager", adError.getMessage());
        manager.appOpenAd = null;
        manager.callback.onAdError();
        manager.callback.onAdClosed();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AppOpenManager", "Ad showed fullscreen content.");
    }
}
