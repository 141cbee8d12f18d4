/*
 * Keeps the splash screen's loading dialog in step with the interstitial: the dialog is shown on
 * request and dismissed on load start, failure or close. Only a close moves on, and only for kind
 * 18. onAdRequested casts activity to SplashActivity, so every kind needs a SplashActivity target.
 */
package measurement;

import ads.InterstitialListener;

import com.jalsanex.colorfillgame.LoadingDialog;
import com.jalsanex.colorfillgame.activity.SplashActivity;

/**
 * Interstitial continuation built as new MeasurementClient(activity, kind). kind 18 is the
 * splash's interstitial: the start screen follows once the ad is done.
 */
public final class MeasurementClient implements InterstitialListener {
    public final Object activity;
    public final int kind;

    public MeasurementClient(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdRequested() {
        LoadingDialog.showLoadingDialog((SplashActivity) activity);
    }

    @Override
    public final void onAdLoadStarted() {
        LoadingDialog.dismissLoadingDialog();
    }

    @Override
    public final void onAdFailed() {
        LoadingDialog.dismissLoadingDialog();
    }

    @Override
    public final void onAdClosed() {
        // Dismissed before switching screens so the dialog is gone before the start screen opens.
        LoadingDialog.dismissLoadingDialog();
        switch (kind) {
            case 18:
                ((SplashActivity) activity).goToStartActivity();
                return;
            default:
                break;
        }
    }
}
