/*
 * Handles the settings and share actions on the start screen, one instance per control, with index
 * choosing the branch. Index 0 opens the consent privacy options form. Indexes 1, 2 and 4 show an
 * interstitial with different callbacks and flags, and 3 opens a remotely configured URL in a
 * custom tab. Any other index builds the share dialog, whose controls are ShareDialogClickListener
 * instances with codes 0 to 6. The dialog's consent link reuses this class with index 0, so it
 * ends in the same form as the first branch.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import ads.InterstitialAdManager;
import checks.TypeCheck;
import helper.ActivityHelper;
import prefs.PrefsManager;
import tasks.TaskCallback;
import utils.AdUtils;

import app.libversion.MultiTypeHolder;

import com.jalsanex.colorfillgame.MyApplication;
import com.jalsanex.colorfillgame.R;
import com.jalsanex.colorfillgame.activity.StartActivity;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.Iterator;

public final class SettingsDialogClickListener implements View.OnClickListener {

    public final StartActivity activity;
    public final int index;

    public SettingsDialogClickListener(StartActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {

            // The dismiss listener ignores the outcome, so nothing further happens after the form
            // closes.
            case 0:
                // Show the consent privacy options form
                UserMessagingPlatform.showPrivacyOptionsForm(
                        activity,
                        new ConsentFormDismissListener()
                );
                break;

            case 1:
                // Cases 1 and 2 share the same handleAction call and ad flags (true, false); they
                // differ only in the callback object given to the ad manager, a MultiTypeHolder
                // with code 24 or a TaskCallback with code 19.
                ActivityHelper.getInstance(activity).handleAction(
                        activity,
                        1
                );

                // Show interstitial ad
                InterstitialAdManager
                        .getInstance()
                        .show(
                                activity,
                                new MultiTypeHolder(this, 24),
                                true,
                                false
                        );
                break;

            case 2:
                ActivityHelper.getInstance(activity).handleAction(
                        activity,
                        1
                );

                // Show interstitial ad
                InterstitialAdManager
                        .getInstance()
                        .show(
                                activity,
                                new TaskCallback(this, 19),
                                true,
                                false
                        );
                break;

            case 3:
                // Open the configured redirect URL in a custom tab
                try {
                    // The URL is read from the redirect URL key in remote config. If no app can
                    // open it, the abCustomPlayStore message is shown instead.
                    new CustomTabsIntent.Builder()
                            .build()
                            .launchUrl(
                                    activity,
                                    Uri.parse(
                                            MyApplication.remoteConfig
                                                    .getString("com_jalsanex_colorfillgame_redirect_url")
                                    )
                            );
                } catch (ActivityNotFoundException ignored) {
                    AdUtils.showMessage(
                            activity,
                            activity.getString(R.string.abCustomPlayStore)
                    );
                }
                break;

            case 4:
                ArrayList items =
                        activity.items;

                if (items != null) {
                    // The list is expected to be empty; any entry fails here
                    Iterator iterator = items.iterator();
                    if (iterator.hasNext()) {
                        TypeCheck.verify(iterator.next());
                        throw new NullPointerException();
                    }

                    activity.items.clear();
                }
                int i;

                int colors2[] =
                        new int[15];

                ArrayList colors =
                        MyApplication.getColors();

                for (i = 0; i < 15; i++) {
                    colors2[i] =
                            (Integer) colors
                                    .get(i);
                }

                // Case 4 uses the same callback type as case 1 but the opposite flag pair (false,
                // true).
                InterstitialAdManager
                        .getInstance()
                        .show(
                                activity,
                                new MultiTypeHolder(this, 24),
                                false,
                                true
                        );
                break;

            default:
                StartActivity activity3 =
                        activity;

                ActivityHelper
                        .getInstance(activity3)
                        .handleAction(
                                activity3,
                                1
                        );

                // Create dialog
                Dialog d =
                        new Dialog(activity3);

                d.requestWindowFeature(
                        Window.FEATURE_NO_TITLE
                );

                // A non-cancelable dialog is not closed by back presses or outside touches, so
                // only its own buttons and close icon dismiss it; each ShareDialogClickListener
                // code dismisses it.
                d.setCancelable(false);

                d.setContentView(
                        R.layout.layout_share_us
                );

                // A transparent window, so the layout's own background replaces the
                // default dialog frame.
                d.getWindow()
                        .setBackgroundDrawable(
                                new ColorDrawable(
                                        Color.TRANSPARENT
                                )
                        );

                // Codes 0 to 6 pick, in order: the store page, share, the publisher search, email
                // feedback, the privacy screen, cancel, and the close icon, which also hands off
                // through BackgroundMusic.
                d.findViewById(
                        R.id.btnRateus
                ).setOnClickListener(
                        new ShareDialogClickListener(activity3, d, 0)
                );

                d.findViewById(
                        R.id.btnShare
                ).setOnClickListener(
                        new ShareDialogClickListener(activity3, d, 1)
                );

                d.findViewById(
                        R.id.btnMoreapps
                ).setOnClickListener(
                        new ShareDialogClickListener(activity3, d, 2)
                );

                TextView tvSendfeedback =
                        d.findViewById(
                                R.id.tvSendfeedback
                        );

                // OR-ing keeps the existing flags and underlines
                // the text so it reads as a link.
                tvSendfeedback.setPaintFlags(
                        tvSendfeedback.getPaintFlags()
                                | Paint.UNDERLINE_TEXT_FLAG
                );

                tvSendfeedback.setOnClickListener(
                        new ShareDialogClickListener(activity3, d, 3)
                );

                TextView textView =
                        d.findViewById(
                                R.id.tvPrivacy3
                        );

                textView.setPaintFlags(
                        textView.getPaintFlags()
                                | Paint.UNDERLINE_TEXT_FLAG
                );

                textView.setOnClickListener(
                        new ShareDialogClickListener(activity3, d, 4)
                );

                d.findViewById(R.id.btnCancel)
                        .setOnClickListener(
                                new ShareDialogClickListener(activity3, d, 5)
                        );

                ((ImageView) d.findViewById(
                        R.id.iv_close
                )).setOnClickListener(
                        new ShareDialogClickListener(activity3, d, 6)
                );

                TextView tvPrivacyCont =
                        d.findViewById(
                                R.id.tvPrivacyCont
                        );

                // This link is underlined before its visibility is decided, so it is styled
                // whenever it does show.
                tvPrivacyCont.setPaintFlags(
                        tvPrivacyCont.getPaintFlags()
                                | Paint.UNDERLINE_TEXT_FLAG
                );

                // The consent link shows only when the ConsentRevoke preference is true. If
                // preferences are not initialised yet, they are initialised here and the link
                // stays hidden for this showing.
                if (PrefsManager.preferences != null) {
                    if (PrefsManager.preferences.getBoolean(
                            "ConsentRevoke",
                            false
                    )) {
                        tvPrivacyCont.setVisibility(
                                View.VISIBLE
                        );

                        // Reuses this class with index 0, so tapping the link opens the same
                        // privacy options form as case 0.
                        tvPrivacyCont.setOnClickListener(
                                new SettingsDialogClickListener(activity3, 0)
                        );
                    } else {
                        tvPrivacyCont.setVisibility(
                                View.GONE
                        );
                    }
                } else {
                    PrefsManager.init(activity3);
                    tvPrivacyCont.setVisibility(
                            View.GONE
                    );
                }

                d.show();
        }
    }
}
