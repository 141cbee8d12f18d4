/*
 * Shows and closes a progress dialog kept in static fields, so any caller can close whichever one
 * is open. showLoadingDialog first closes any earlier dialog, builds the new one with a
 * transparent window, and then sets its text line to a loading message. dismissLoadingDialog can
 * be called in any state.
 */
package com.jalsanex.colorfillgame;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds one dialog at a time in static fields. Dismissing clears the reference, and closes the
 * dialog when it is showing; a new dialog replaces the earlier one.
 */
public abstract class LoadingDialog {
    public static Dialog loadingDialog;
    /**
     * dismissLoadingDialog does not clear this field, so it keeps pointing at the last dialog's
     * text view.
     */
    public static TextView loadingText;

    public static void dismissLoadingDialog() {
        Dialog dialog = loadingDialog;
        // A dialog that is no longer showing, for example one cancelled with back, only has its
        // reference cleared.
        if (dialog == null || !dialog.isShowing()) {
            loadingDialog = null;
            return;
        }
        loadingDialog.dismiss();
        loadingDialog = null;
    }

    public static void showLoadingDialog(AppCompatActivity activityRef) {
        // A null or finishing activity gets no dialog and leaves any current one untouched.
        if (activityRef == null || activityRef.isFinishing()) {
            return;
        }
        dismissLoadingDialog();
        Dialog dialog = new Dialog(activityRef);
        loadingDialog = dialog;
        // The feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(2131558469);
        // Cancelling closes the window without calling dismissLoadingDialog, so the static
        // reference remains until the next dismiss or show call.
        loadingDialog.setCancelable(true);
        ProgressBar progressBar = (ProgressBar) loadingDialog.findViewById(2131362238);
        TextView textView = (TextView) loadingDialog.findViewById(2131362550);
        loadingText = (TextView) loadingDialog.findViewById(2131362553);
        if (loadingDialog.getWindow() != null) {
            // The transparent window background leaves only the layout's own content visible.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        loadingDialog.show();
        Dialog dialog3 = loadingDialog;
        // The text is changed only if the dialog actually ended up showing.
        if (dialog3 == null || !dialog3.isShowing()) {
            return;
        }
        loadingText.setVisibility(View.VISIBLE);
        loadingText.setText("Loading Ads..");
    }
}
