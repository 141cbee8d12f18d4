package common;

import com.jalsanex.colorfillgame.activity.SplashActivity;

/**
 * Holds the screen an ad placement reports to; kind picks what a report does there. The app-open
 * manager keeps one as its callback (kind 23, the splash), and the rewarded manager keeps one
 * while a user waits for a rewarded ad (its activity is the picture list). The colouring
 * screen's colour list reads its activity as the palette host (kind 20).
 */
public final class ActivityHolder {
    public final Object activity;
    public final int kind;

    public ActivityHolder(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Does nothing for every kind.
     */
    public final void onLoadStarted() {
    }

    /**
     * Does nothing for every kind.
     */
    public final void onAdError() {
    }

    public final void onAdClosed() {
        // Only kind 23 acts on close. The rewarded manager's holder, kind 0, does nothing here.
        switch (kind) {
            case 23:
                // The splash goes on to the home screen once its app-open ad is gone or failed.
                ((SplashActivity) activity).goToStartActivity();
                break;
            default:
                break;
        }
    }
}
