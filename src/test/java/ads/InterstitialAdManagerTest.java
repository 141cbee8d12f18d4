/*
 * Exercises InterstitialAdManager's show path under a remote config that sets a 60000 ms interval.
 * Each test preloads and shows an ad, then checks three things: the listener callbacks on
 * dismissal, that a second show inside the interval is skipped unless forced, and that in dialog
 * mode show starts the load itself. A Recorder counts every listener callback so tests can assert
 * how often each one fired. setUp resets the singleton and turns the dialog flag off; the tests
 * that need it turn it back on.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    /**
     * Counts each InterstitialListener callback separately.
     */
    static final class Recorder implements InterstitialListener {
        int closed, requested, started, failed;

        public void onAdLoadStarted() { started++; }

        public void onAdRequested() { requested++; }

        public void onAdClosed() { closed++; }

        public void onAdFailed() { failed++; }
    }

    private Activity activity;
    private InterstitialAdManager manager;

    // The remote config the app fetches at start: a one-minute interval between interstitials.
    @BeforeClass
    public static void remoteConfig() throws Exception {
        File file = File.createTempFile("config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), "{\"com_jalsanex_colorfillgame_InterstitialAd_interval\": 60000}".getBytes());
        // Set once before any test, so every manager built in setUp reads this interval; the first
        // test checks it through getAdInterval.
        System.setProperty("colorfill.remoteconfig.file", file.getPath());
    }

    @AfterClass
    public static void noRemoteConfig() {
        System.clearProperty("colorfill.remoteconfig.file");
    }

    @Before
    public void setUp() {
        shadowOf(Looper.getMainLooper()).idle();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        MobileAds.loadSucceeds = true;
        InterstitialAdManager.instance = null;
        manager = InterstitialAdManager.getInstance();
        // With the dialog off, show uses only a preloaded ad.
        InterstitialAdManager.showAdDialog = false;
    }

    @After
    public void tearDown() {
        MobileAds.loadSucceeds = false;
        MobileAds.dismissShownAd();
    }

    private void preload() {
        manager.loadAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.interstitialAd);
    }

    @Test
    public void dismissedInterstitialClosesItsListener() {
        assertEquals(60000L, InterstitialAdManager.getAdInterval());
        preload();
        Recorder listener = new Recorder();
        // The last argument false means not forced, so the interval applies.
        manager.show(activity, listener, true, false);
        assertNotNull(MobileAds.shownAd);
        assertEquals(0, listener.closed);

        MobileAds.dismissShownAd();
        assertEquals(1, listener.closed);
        // The spent ad is dropped so it is never shown twice.
        assertNull(manager.interstitialAd);

        // Without the dialog, the next ad is loaded 8 s before the interval is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertNull(manager.interstitialAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(manager.interstitialAd);
    }

    @Test
    public void secondShowWithinIntervalIsSkippedUnlessForced() {
        preload();
        manager.show(activity, new Recorder(), true, false);
        MobileAds.dismissShownAd();

        preload();
        Recorder skipped = new Recorder();
        manager.show(activity, skipped, true, false);
        assertNull(MobileAds.shownAd);
        // A skipped show still calls onAdClosed once so the caller goes on; the preloaded ad is
        // kept for later.
        assertEquals(1, skipped.closed);
        assertNotNull(manager.interstitialAd);

        Recorder forced = new Recorder();
        // Forced shows ignore the interval, and closed stays at 0 until this ad is dismissed.
        manager.show(activity, forced, true, true);
        assertNotNull(MobileAds.shownAd);
        assertEquals(0, forced.closed);
    }

    @Test
    public void loadedAdWithDialogIsShownAndNotReportedAsFailed() {
        InterstitialAdManager.showAdDialog = true;
        Recorder listener = new Recorder();
        // No preload is made here: in dialog mode show itself starts the load, reports it as
        // started once, and does not report a failure.
        manager.show(activity, listener, true, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MobileAds.shownAd);
        assertEquals(1, listener.started);
        assertEquals(0, listener.failed);
    }

    @Test
    public void failedLoadWithDialogReleasesTheWaitingCaller() {
        MobileAds.loadSucceeds = false;
        InterstitialAdManager.showAdDialog = true;
        Recorder listener = new Recorder();
        manager.show(activity, listener, true, true);
        // The request is reported at once, while the caller is released only after the load has
        // been answered.
        assertEquals(1, listener.requested);
        assertEquals(0, listener.closed);

        // Once the failed load is answered, the caller gets onAdClosed instead of waiting forever.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listener.started);
        assertEquals(1, listener.closed);
        // The gate reopens, so the next request may load again.
        assertTrue(manager.canLoad);
    }
}
