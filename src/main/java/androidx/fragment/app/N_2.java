package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import ads.InterstitialAdManager;
import app.libversion.MultiTypeHolder;

/**
 * The screens' back-press callback, built as new N_2(kind, activity, true). kind picks the screen:
 * 1 ColorActivity, 2 ColorDrawListActivity, 3 MyWorkActivity, 5 SaveActivity, 6 StartActivity.
 * MultiTypeHolder reads e as the activity.
 */
public final class N_2 extends OnBackPressedCallback {
    public final int d;
    public final Object e;

    public N_2(int kind, Object activity, boolean enabled) {
        super(enabled);
        this.d = kind;
        this.e = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (d) {
            case 1:
                // The colouring screen closes behind an interstitial; MultiTypeHolder kind 20 finishes it.
                InterstitialAdManager.getInstance().show((Activity) e, new MultiTypeHolder(this, 20), true, false);
                return;

            case 2:
                // The picture list closes behind an interstitial; MultiTypeHolder kind 21 finishes it.
                InterstitialAdManager.getInstance().show((Activity) e, new MultiTypeHolder(this, 21), true, false);
                return;

            case 3:
                // The gallery closes straight back to the screen that opened it.
                ((com.jalsanex.colorfillgame.activity.MyWorkActivity) e).finish();
                return;

            case 5:
                // The save screen closes back to the colouring screen; the picture is already saved.
                ((com.jalsanex.colorfillgame.activity.SaveActivity) e).finish();
                return;

            case 6:
                // Back on the home screen leaves the app.
                ((Activity) e).finish();
                return;

            default:
                ((Activity) e).finish();
        }
    }
}
