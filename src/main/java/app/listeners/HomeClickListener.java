package app.listeners;

import android.view.View;

import com.jalsanex.colorfillgame.activity.SaveActivity;

import ads.InterstitialAdManager;
import app.libversion.MultiTypeHolder;
import helper.ActivityHelper;

/**
 * The save screen's home button: a click sound, then the interstitial; MultiTypeHolder kind 23
 * opens StartActivity on a fresh task once the ad is done and finishes this screen.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final SaveActivity activity;

    public HomeClickListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The click sound starts before the interstitial takes the screen.
        ActivityHelper.getInstance(activity).handleAction(activity, 1);
        // This screen stays open until the ad manager runs the holder. Leaving happens only there.
        InterstitialAdManager.getInstance().show(activity, new MultiTypeHolder(this, 23), true, false);
    }
}
