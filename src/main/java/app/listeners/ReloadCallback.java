package app.listeners;

import android.content.Intent;

import ads.InterstitialListener;

import com.jalsanex.colorfillgame.LoadingDialog;
import com.jalsanex.colorfillgame.activity.ColorActivity;
import com.jalsanex.colorfillgame.activity.ColorDrawListActivity;

/**
 * Kind 1: the interstitial after a rewarded ad on the picture list; when it closes the picture
 * whose url was kept opens in the colouring screen.
 */
public final class ReloadCallback implements InterstitialListener {
    public final int kind;
    public final ColorDrawListActivity activity;
    public final String url;

    public ReloadCallback(int kind, ColorDrawListActivity activity, String url) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onAdLoadStarted() {
        // The ad is now on screen, so the spinner shown in onAdRequested is removed.
        LoadingDialog.dismissLoadingDialog();
    }

    @Override
    public final void onAdRequested() {
        // The spinner covers the wait while the ad loads.
        LoadingDialog.showLoadingDialog(activity);
    }

    @Override
    public final void onAdClosed() {
        LoadingDialog.dismissLoadingDialog();
        Intent intent = new Intent(activity, ColorActivity.class);
        intent.putExtra("url", url);
        // The picture opens only on close. The url kept at construction is the one shown.
        activity.startActivity(intent);
    }

    @Override
    public final void onAdFailed() {
        // A failed ad only hides the spinner, opens nothing and leaves the user on the list.
        LoadingDialog.dismissLoadingDialog();
    }
}
