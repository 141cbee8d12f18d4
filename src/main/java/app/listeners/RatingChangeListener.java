package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import com.jalsanex.colorfillgame.activity.StartActivity;

import androidx.appcompat.app.AlertDialog;
import prefs.PrefsManager;

/**
 * Fires when the user taps a rating star on the RatingBar.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final StartActivity activity;
    public final AlertDialog dialog;

    public RatingChangeListener(StartActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog   = dialog;
    }

    /**
     * rating is compared exactly against 4.0 and 5.0. Half stars such as 4.5, and 0 after
     * clearing, go to the feedback branch. fromUser is not checked, so a setRating call from code
     * also lands here.
     */
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        // Good ratings (4 or 5 stars)
        if (rating == 4.0f || rating == 5.0f) {

            // Store the "IsRate" flag
            PrefsManager.saveFlag(activity.getApplicationContext(), "IsRate");

            // Dismiss the rating dialog
            dialog.dismiss();

            // Build the Play Store URL for this app
            String url =
                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName();

            // Both branches save IsRate and dismiss before launching anything. The prompt counts
            // as handled even if no app opens the link.
            try {
                // Open the Play Store app listing
                activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                );

            } catch (ActivityNotFoundException ignored) {
                // Ignore if no activity can handle the intent
            }

        } else {
            // Any other rating

            // Store the "IsRate" flag
            PrefsManager.saveFlag(activity.getApplicationContext(), "IsRate");

            // Dismiss the rating dialog
            dialog.dismiss();

            try {
                // Prepare a feedback email intent for Gmail
                Intent email = new Intent(Intent.ACTION_SEND);
                // With setPackage pinned to the Gmail app, ActivityNotFoundException is the normal
                // result on devices without it. No other mail app is offered.
                email.setType("message/rfc822");

                // Set recipient, subject, and body for the feedback
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@studio.example"});
                email.putExtra(Intent.EXTRA_SUBJECT,
                        "Christmas Coloring Book Feedback");
                email.putExtra(Intent.EXTRA_TEXT,
                        "Write Feedback here..");

                // Force the intent to open only in Gmail app
                email.setPackage("com.google.android.gm");
                activity.startActivity(email);

            } catch (ActivityNotFoundException ignored) {
                // Ignored when Gmail is not installed
            }
        }
    }
}
