package tasks;

import ads.InterstitialListener;
import app.listeners.SettingsDialogClickListener;

import com.jalsanex.colorfillgame.LoadingDialog;

/**
 * Interstitial continuation built as new TaskCallback(owner, kind). kind 19 is the home screen's
 * Exit button (owner its SettingsDialogClickListener): the app closes once the ad is done.
 */
public final class TaskCallback implements InterstitialListener {
    public final Object owner;
    public final int kind;

    public TaskCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAdRequested() {
        // Whatever the kind, owner must be a SettingsDialogClickListener, since the loading dialog
        // is shown over its activity.
        LoadingDialog.showLoadingDialog(((SettingsDialogClickListener) owner).activity);
    }

    @Override
    public final void onAdLoadStarted() {
        LoadingDialog.dismissLoadingDialog();
    }

    @Override
    public final void onAdFailed() {
        LoadingDialog.dismissLoadingDialog();
    }

    @Override
    public final void onAdClosed() {
        // Every ending takes the loading dialog down. Only onAdClosed then acts on kind.
        LoadingDialog.dismissLoadingDialog();
        switch (kind) {
            // finishAffinity closes this activity and those below it in the task, so the app
            // leaves instead of going back to an earlier screen.
            case 19:
                ((SettingsDialogClickListener) owner).activity.finishAffinity();
                return;
            // Other kinds only take the dialog down.
            default:
                break;
        }
    }
}
