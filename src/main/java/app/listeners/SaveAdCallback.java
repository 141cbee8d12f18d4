/*
 * Ties the loading dialog and the move to SaveActivity to interstitial ad events. The dialog
 * appears when an ad is requested and is dismissed on failure, on load start or on close. Only
 * onAdClosed starts SaveActivity, so a failed ad opens nothing from here.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import ads.InterstitialListener;

import com.jalsanex.colorfillgame.LoadingDialog;
import com.jalsanex.colorfillgame.activity.ColorActivity;
import com.jalsanex.colorfillgame.activity.SaveActivity;

public final class SaveAdCallback implements InterstitialListener {
    public final ColorActivity activity;

    public SaveAdCallback(ColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        LoadingDialog.dismissLoadingDialog();
        Context context = activity;
        context.startActivity(new Intent(context, SaveActivity.class));
    }

    @Override
    public final void onAdRequested() {
        LoadingDialog.showLoadingDialog(activity);
    }

    @Override
    public final void onAdFailed() {
        LoadingDialog.dismissLoadingDialog();
    }

    @Override
    public final void onAdLoadStarted() {
        LoadingDialog.dismissLoadingDialog();
    }
}
