package listeners;

import android.graphics.Bitmap;

import com.jalsanex.colorfillgame.MyApplication;
import com.jalsanex.colorfillgame.activity.ColorActivity;

import ads.InterstitialAdManager;
import app.listeners.SaveAdCallback;

/**
 * Hands the colouring screen's rendered picture on to the save screen. Kind 0: the bitmap is kept
 * in MyApplication.bitmapCache under "SavedFinal", where SaveActivity reads it, and the screen
 * opens behind the interstitial (SaveAdCallback.onAdClosed starts it).
 */
public final class SaveImageTask {
    public final ColorActivity activity;
    public final int kind;

    public SaveImageTask(ColorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final void execute(Bitmap bitmap) {
        // Every kind takes this path.
        switch (kind) {
            default:
                // The bitmap is cached before the ad is shown, because the save screen may open
                // from the ad callback. The key must match the one SaveActivity reads.
                MyApplication.bitmapCache.put("SavedFinal", bitmap);
                InterstitialAdManager.getInstance().show(activity, new SaveAdCallback(activity), true, false);
        }
    }
}
