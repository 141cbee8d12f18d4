/*
 * Waits the given number of milliseconds, ticking each second with no action, then starts a fresh
 * interstitial load on the saved activity unless showAdDialog is set.
 */
package ads;

import android.app.Activity;
import android.os.CountDownTimer;

public final class InterstitialReloadTimer extends CountDownTimer {
    public final InterstitialAdManager manager;
    public final Activity activity;

    public InterstitialReloadTimer(InterstitialAdManager manager, long interval, Activity activity) {
        super(interval, 1000L);
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) { }

    @Override
    public void onFinish() {
        if (!InterstitialAdManager.showAdDialog) {
            manager.loadAd(activity);
        }
    }
}
