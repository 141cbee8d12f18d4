package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.jalsanex.colorfillgame.R;
import com.jalsanex.colorfillgame.activity.PrivacyActivity;
import com.jalsanex.colorfillgame.activity.StartActivity;
import com.jalsanex.colorfillgame.BackgroundMusic;

import helper.ActivityHelper;

/**
 * Handles the buttons of the share-us dialog that SettingsDialogClickListener builds. Every branch
 * dismisses the dialog before doing anything else.
 */
public final class ShareDialogClickListener implements View.OnClickListener {

    public final StartActivity activity;
    public final Dialog dialog;
    /**
     * 0 rate, 1 share, 2 more apps, 3 feedback, 4 privacy, 5 cancel; the close icon passes 6 and
     * lands in default.
     */
    public final int action;

    public ShareDialogClickListener(StartActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {

            case 0:
                dialog.dismiss();
                // Launch Google Play Store with app details
                activity.startActivity(
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                        "https://play.google.com/store/apps/details?id="
                                                + activity.getPackageName()))
                );
                break;

            case 1:
                // Share app link
                dialog.dismiss();

                // Create ACTION_SEND intent
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // A plain-text type lets any app that accepts text appear in the chooser. The link
                // is built from the running package name, so it always points at this app's
                // listing.
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "SUBJECT");
                shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Hey guys look at this Christmas Coloring Book Games App, Please download and review it.==> "
                        + "https://play.google.com/store/apps/details?id="
                        + activity.getPackageName()
                );

                // The chooser is shown on every share instead of using a remembered default app.
                activity.startActivity(Intent.createChooser(shareIntent, "Share Us"));
                break;

            case 2:
                // Try to open the Google Play Store search page for the publisher
                dialog.dismiss();

                // Only this branch catches ActivityNotFoundException. The user sees a short toast
                // instead.
                try {
                    activity.startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                            "https://play.google.com/store/search?q=pub:Example+Studio&c=apps"
                                    )
                            )
                    );
                } catch (ActivityNotFoundException e) {
                    // If no activity found to handle the intent (e.g., Play Store not installed)
                    Toast.makeText(
                            activity.getApplicationContext(),
                            "Activity not found",
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;

            case 3:
                // Open email client to send feedback
                dialog.dismiss();

                // Compose email subject and body
                String uriText = "mailto:" + "feedback@studio.example"
                        + "?subject=" + Uri.encode(activity.getResources().getString(R.string.app_name) + " Feedback")
                        + "&body=" + Uri.encode("");

                Uri emailUri = Uri.parse(uriText);

                // ACTION_SENDTO with a mailto: URI limits the handlers to email apps. The subject
                // is URI-encoded so the spaces in the app name survive in the query.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(emailUri);
                activity.startActivity(Intent.createChooser(emailIntent, ""));
                break;

            case 4:
                // Dismiss dialog and launch PrivacyActivity
                dialog.dismiss();
                activity.startActivity(new Intent(activity, PrivacyActivity.class));
                break;

            case 5:
                // Only dismiss the dialog (Cancel button)
                dialog.dismiss();
                break;

            // Reached by the close icon (6) and any unknown action. The dialog is dismissed only
            // if it is still showing, then the hand-off through BackgroundMusic runs.
            default:
                // Dismiss dialog if it's still showing
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                BackgroundMusic.getInstance(activity).runNext(view.getContext(), new ActivityHelper(this, 22));
        }
    }
}
