package callbacks;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import ads.InterstitialAdManager;
import app.libversion.MultiTypeHolder;

/**
 * The screens' back-press callback, built as new BackPressCallback(kind, activity, true). kind
 * picks the screen: 1 ColorActivity, 2 ColorDrawListActivity, 3 MyWorkActivity, 5 SaveActivity,
 * 6 StartActivity. MultiTypeHolder reads the activity from it.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object activity;

    public BackPressCallback(int kind, Object activity, boolean enabled) {
        // Passing true enables the callback from the start. While it is enabled, the default back
        // handling never runs for these screens.
        super(enabled);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 1:
                // The colouring screen closes behind an interstitial; MultiTypeHolder kind 20 finishes it.
                InterstitialAdManager.getInstance().show((Activity) activity, new MultiTypeHolder(this, 20), true, false);
                return;

            case 2:
                // The picture list closes behind an interstitial; MultiTypeHolder kind 21 finishes it.
                InterstitialAdManager.getInstance().show((Activity) activity, new MultiTypeHolder(this, 21), true, false);
                return;

            // No ad is shown here, unlike kinds 1 and 2.
            case 3:
                // The gallery closes straight back to the screen that opened it.
                ((com.jalsanex.colorfillgame.activity.MyWorkActivity) activity).finish();
                return;

            case 5:
                // The save screen closes back to the colouring screen; the picture is already saved.
                ((com.jalsanex.colorfillgame.activity.SaveActivity) activity).finish();
                return;

            case 6:
                // Back on the home screen leaves the app.
                ((Activity) activity).finish();
                return;

            // Kinds without a case, 4 among them, just finish the screen with no ad.
            default:
                ((Activity) activity).finish();
        }
    }
}
