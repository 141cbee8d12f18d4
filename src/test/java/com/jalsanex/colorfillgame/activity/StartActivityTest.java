/*
 * Robolectric tests for the home screen. They cover the play and exit buttons, the share dialog
 * that the music button opens, the custom rate dialog, which is switched on through a remote
 * config file named by a system property, and the review-request launch counter. Each check reads,
 * in order, the intents the activity started from its shadow. It also relies on setUp clearing the
 * process-wide singletons first.
 */
package com.jalsanex.colorfillgame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.RatingBar;

import com.jalsanex.colorfillgame.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import ads.InterstitialAdManager;
import prefs.PrefsManager;
import rate.RateHelper;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Holds the remote config files that remote() writes; JUnit deletes the folder after each
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Granted, so the permission prompt does not come first among the started intents.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The review helper and the prefs holder are process-wide; each test is a fresh process.
        RateHelper.instance = null;
        PrefsManager.preferences = null;
        // Ad managers are process-wide too: no ad is left loaded from another test.
        InterstitialAdManager.instance = null;
        InterstitialAdManager.lastShownTime = 0;
    }

    @After
    public void tearDown() {
        // Clears the property that remote() sets, so a config file from one test is not read in
        // the next one.
        System.clearProperty("colorfill.remoteconfig.file");
    }

    /**
     * Writes the JSON to a fresh temporary file, points the config property at its path, then runs
     * the main-looper tasks queued so far; the test that uses it calls it before building the
     * activity.
     */
    private void remote(String json) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("colorfill.remoteconfig.file", file.getPath());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static StartActivity start() {
        // setup() takes the activity through create, start and resume, so its click listeners and
        // launch work are in place before a test touches it.
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call consumes
        // one started intent and the next call sees the one after it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails the test when the activity has started nothing since the last call.
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void play_opensPictureList_exitCloses() {
        StartActivity activity = start();
        activity.findViewById(R.id.btnPlay).performClick();
        // Runs work posted to the main looper by the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ColorDrawListActivity.class.getName(), next(activity).getComponent().getClassName());

        activity.findViewById(R.id.btnExit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity reports finishing only once finish() has been called on it.
        assertTrue(activity.isFinishing());
    }

    /** Opens the share-us dialog with the music button and taps one of its views. */
    private static Dialog tapInShareDialog(StartActivity activity, int id) {
        activity.findViewById(R.id.iv_music).performClick();
        // Gives the dialog shown most recently, which is the one the music click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every view tapped through this helper is expected to dismiss the dialog.
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void shareDialog_eachButtonFiresItsIntent() {
        StartActivity activity = start();
        // The store listing built from this package name; the rate and share buttons are both
        // checked against it.
        String listing = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();

        tapInShareDialog(activity, R.id.btnRateus);
        Intent rate = next(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(listing, rate.getDataString());

        tapInShareDialog(activity, R.id.btnShare);
        // The started intent carries the real share intent in EXTRA_INTENT, as a chooser does, so
        // the action and text are read from the inner one.
        Intent share = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(listing));

        tapInShareDialog(activity, R.id.btnMoreapps);
        // Only the search prefix is checked, not the publisher name after it.
        assertTrue(next(activity).getDataString().startsWith("https://play.google.com/store/search?q=pub:"));

        tapInShareDialog(activity, R.id.tvSendfeedback);
        Intent mail = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        tapInShareDialog(activity, R.id.tvPrivacy3);
        assertEquals(PrivacyActivity.class.getName(), next(activity).getComponent().getClassName());

        tapInShareDialog(activity, R.id.btnCancel);
        tapInShareDialog(activity, R.id.iv_close);
        // Cancel and close only close the dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Starts the home screen with the custom rate dialog and gives it this many stars. */
    private static Intent rate(float stars) {
        StartActivity activity = start();
        // Moves the main-looper clock forward by 700 ms, so a dialog shown after a delay within
        // that time is on screen before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.rt_first)).setRating(stars);
        assertFalse(dialog.isShowing());
        return next(activity);
    }

    @Test
    public void customRateDialog_goodRatingOpensStore_poorRatingWritesMail() throws Exception {
        // Switches the custom rate dialog on for every launch in this test.
        remote("{\"com_jalsanex_colorfillgame_rate_dialog_custom\": true}");
        Intent store = rate(5f);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));

        // Once rated, a later launch shows no dialog; a user who has not rated gets it again.
        Dialog rated = ShadowDialog.getLatestDialog();
        start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // The latest dialog is still the rated one, so the second launch showed none.
        assertSame(rated, ShadowDialog.getLatestDialog());
        // Removing the "IsRate" mark from "MyPrefs" makes the next launch treat the user as not
        // rated; commit writes it before the next start() reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).edit().remove("IsRate").commit();
        Intent mail = rate(2f);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The poor-rating mail intent is pinned to the com.google.android.gm package instead of
        // going through a chooser.
        assertEquals("com.google.android.gm", mail.getPackage());
    }

    @Test
    public void reviewRequest_runsOnThirdLaunchOnly() {
        // The launch counter and the show flag that the review prompt reads are kept in this
        // preferences file.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", 0);
        for (int launch = 1; launch <= 2; launch++) {
            // Each loop builds and destroys its own activity, so each counts as a separate launch.
            Robolectric.buildActivity(StartActivity.class).setup().destroy();
            assertTrue(prefs.getBoolean("android_rate_is_agree_show_dialog", true));
        }
        // Without the Play Store the request fails cleanly and the prompt is switched off.
        Robolectric.buildActivity(StartActivity.class).setup().destroy();
        // Lets the review request's result arrive on the main looper before the counter and the
        // flag are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, prefs.getInt("android_rate_launch_times", 0));
        assertFalse(prefs.getBoolean("android_rate_is_agree_show_dialog", true));
    }
}
