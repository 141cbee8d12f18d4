package ui;

import com.jalsanex.colorfillgame.MyApplication;
import com.jalsanex.colorfillgame.activity.SplashActivity;
import com.jalsanex.colorfillgame.activity.StartActivity;

import app.listeners.SplashTask;

/**
 * Runnable shared by several screens, built as new ScreenRunnable(owner, kind). kind 12 is one
 * tick of the splash progress (owner the SplashTask), 13 shows the home screen's rate dialog until
 * the user has rated.
 */
public final class ScreenRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public ScreenRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                // owner must be the SplashTask for kind 12 and the StartActivity for kind 13.
                SplashActivity activity = ((SplashTask) owner).activity;
                // 200 ms ticks of 7 fill the bar in about the 3 s the splash waits.
                if (activity.progress < 100) {
                    // From 0, 14 ticks reach 98, and the 15th is capped at 100 instead of 105.
                    activity.progress = Math.min(activity.progress + 7, 100);
                    activity.materialProgressBar.setProgress(activity.progress);
                    // The label shows the same capped value as the bar.
                    activity.status_tv.setText(activity.progress + "%");
                }
                return;
            }
            case 13: {
                // RatingChangeListener saves IsRate once stars are chosen; the prompt is then handled.
                if (!MyApplication.prefs.getBoolean("IsRate", false)) {
                    // Checked on every run, so the dialog stops appearing once the user has rated.
                    StartActivity.showRateDialog((StartActivity) owner);
                }
                return;
            }
            default:
                break;
        }
    }
}
