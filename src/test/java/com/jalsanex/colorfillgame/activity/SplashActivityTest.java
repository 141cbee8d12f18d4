/*
 * Drives the splash screen with remote configuration values served from a JSON file named by the
 * colorfill.remoteconfig.file system property. Every ad load fails and no app-open ad is kept.
 * runSplash idles 7 s, past the consent answer and both 3 s steps. The tests check that the splash
 * reaches StartActivity when the flags are off, that it starts it only once after a pause, that it
 * shows only the update dialog for another version, and that it still starts when offline.
 */
package com.jalsanex.colorfillgame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.MobileAds;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import ads.AppOpenManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Process-wide ad state: no ad network (every load fails) and no app-open ad kept.
        MobileAds.loadSucceeds = false;
        // AppOpenManager is a static singleton, so one kept from another test could change what
        // the splash waits for.
        AppOpenManager.instance = null;
    }

    @After
    public void tearDown() {
        // Clears the path so no other test reads this folder's file after the TemporaryFolder rule
        // deletes it.
        System.clearProperty("colorfill.remoteconfig.file");
    }

    /** Serves these remote values and lets the app's fetch take them. */
    private void remote(String json) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("colorfill.remoteconfig.file", file.getPath());
        // The file is written and its path set before any splash starts, so the splash's fetch
        // finds these values.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the splash and runs its consent answer and both 3 s steps. */
    private SplashActivity runSplash() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Seven seconds covers the two 3 s steps with room for the consent answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        return activity;
    }

    private static void assertStartFollows(SplashActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adFlagsOff_reachesStartActivity() throws Exception {
        remote("{\"com_jalsanex_colorfillgame_StartSplash\": false, \"com_jalsanex_colorfillgame_ForceFullyUpdate\": false}");
        assertStartFollows(runSplash());
    }

    @Test
    public void pausedWhenReady_startsOnResumeOnlyOnce() throws Exception {
        remote("{\"com_jalsanex_colorfillgame_StartSplash\": false, \"com_jalsanex_colorfillgame_ForceFullyUpdate\": false}");
        // The splash is paused right after setup, before its delays run, so it is not resumed when
        // it becomes ready.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // While paused, the splash starts nothing, even though its steps have finished.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertStartFollows(splash.get());
        // A second pause and resume starts nothing more, so StartActivity is started once.
        splash.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void forceUpdateWithOtherVersion_showsUpdateDialogOnly() throws Exception {
        remote("{\"com_jalsanex_colorfillgame_ForceFullyUpdate\": true, \"com_jalsanex_colorfillgame_App_Version\": \"9.9\"}");
        SplashActivity activity = runSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Button -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE.
        assertEquals("Update", ((AlertDialog) dialog).getButton(-1).getText().toString());
        assertEquals("No thanks", ((AlertDialog) dialog).getButton(-2).getText().toString());
        // While the update dialog is up, the splash does not go on to StartActivity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void networkDown_showsToastAndStillStarts() throws Exception {
        // The manifest's versionName 1.0 ends with the remote version, so no update is asked.
        remote("{\"com_jalsanex_colorfillgame_ForceFullyUpdate\": true, \"com_jalsanex_colorfillgame_App_Version\": \"1.0\"}");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device offline. The splash still goes on to
        // StartActivity after the toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity activity = runSplash();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertStartFollows(activity);
    }
}
