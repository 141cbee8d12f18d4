/*
 * Runs the splash screen under Robolectric with ad loads succeeding, using a remote config read
 * from a temporary JSON file named by a system property. The StartSplash flag picks the ad: false
 * gives an app-open ad, and true together with the dialog flag gives an interstitial. Each test
 * then checks that the home screen starts only after the shown ad is dismissed. setUp clears the
 * ad singletons and re-enables app-open ads; tearDown drops the property and dismisses any ad left
 * showing.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jalsanex.colorfillgame.MyApplication;
import com.jalsanex.colorfillgame.activity.SplashActivity;
import com.jalsanex.colorfillgame.activity.StartActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash's ads when they fill: the ad shows, and its dismissal goes on to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        MobileAds.loadSucceeds = true;
        // Process-wide flags as on a fresh start: no app-open ad has been shown yet.
        MyApplication.appOpenAdEnabled = true;
        AppOpenManager.instance = null;
        InterstitialAdManager.instance = null;
    }

    @After
    public void tearDown() {
        MobileAds.loadSucceeds = false;
        MobileAds.dismissShownAd();
        System.clearProperty("colorfill.remoteconfig.file");
    }

    /**
     * The property is set before the splash is built so that its start-up sees this config.
     */
    private SplashActivity runSplash(String json) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), json.getBytes());
        System.setProperty("colorfill.remoteconfig.file", file.getPath());
        // Runs tasks already queued before the splash exists, so they do not run inside the timed
        // window below.
        shadowOf(Looper.getMainLooper()).idle();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Seven seconds covers both 3 s splash delays, which end 6 s after launch, plus a margin
        // for the ad to load and show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        return splash;
    }

    private static void assertStartFollowsDismissal(SplashActivity splash) {
        // Nothing may start while the ad is still on screen; only the dismissal releases the
        // splash.
        assertNull(shadowOf(splash).getNextStartedActivity());
        MobileAds.dismissShownAd();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashShowsAppOpenAdThenStartsHome() throws Exception {
        SplashActivity splash = runSplash("{\"com_jalsanex_colorfillgame_StartSplash\": false}");
        assertTrue(MobileAds.shownAd instanceof AppOpenAd);
        assertStartFollowsDismissal(splash);
        // The spent ad is dropped so it is not shown again.
        assertNull(AppOpenManager.instance.appOpenAd);
    }

    @Test
    public void splashShowsInterstitialThenStartsHome() throws Exception {
        SplashActivity splash = runSplash("{\"com_jalsanex_colorfillgame_StartSplash\": true,"
                + " \"com_jalsanex_colorfillgame_Ads_dialog_Interstitial\": true}");
        assertTrue(MobileAds.shownAd instanceof InterstitialAd);
        assertStartFollowsDismissal(splash);
    }
}
