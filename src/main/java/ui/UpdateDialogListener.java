package ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalsanex.colorfillgame.activity.SplashActivity;

/**
 * Buttons of the forced-update dialog: 0 opens the store listing, 1 closes the app. Both leave
 * the splash, since an out-of-date app must not go on.
 */
public final class UpdateDialogListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public final int kind;

    public UpdateDialogListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed before finish so the dialog is not left on a finishing activity.
        dialog.dismiss();
        if (kind == 0) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
        // Both kinds end here. For kind 0 the store screen has already been started, and finishing
        // the splash does not cancel it.
        activity.finish();
    }
}
