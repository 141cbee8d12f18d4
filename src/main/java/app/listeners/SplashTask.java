/*
 * A timer task whose run, called on the timer's background thread, posts a ScreenRunnable to the
 * splash activity's UI thread instead of touching views itself.
 */
package app.listeners;

import com.jalsanex.colorfillgame.activity.SplashActivity;

import java.util.TimerTask;

public final class SplashTask extends TimerTask {

    public final SplashActivity activity;

    public SplashTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new ui.ScreenRunnable(this, 12));
    }
}
