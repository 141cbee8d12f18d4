package ui;

import com.jalsanex.colorfillgame.activity.SplashActivity;

/**
 * The splash's delayed steps: kind 1 (3 s after the ads start-up) checks for an update and
 * preloads the ads, kind 0 (3 s after that) goes on to the ad or the start screen.
 */
public final class SplashRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public SplashRunnable(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only kind 1 is special. Every other kind, not just 0, goes to showAppOpenAd.
        if (kind == 1) {
            activity.checkUpdateAndStart();
        } else {
            activity.showAppOpenAd();
        }
    }
}
