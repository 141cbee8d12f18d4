/*
 * Checks how NativeAdManager serves one waiting caller. A load that succeeds while the caller
 * waits is delivered exactly once, and the ad preloaded next is kept on the manager. A failed load
 * is retried once and delivers nothing. The caller records each delivered ad in a list. setUp
 * resets the singleton and builds the loader with the manager's own loaded and failed listeners.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {
    private NativeAdManager manager;
    /**
     * Every ad handed to the caller, in order; its size is the delivery count.
     */
    private final List<NativeAd> delivered = new ArrayList<>();
    private final NativeAdCallback caller = new NativeAdCallback() {
        public void onNativeAdReady(NativeAd nativeAd) { delivered.add(nativeAd); }

        public void onAdLoadStarted() { }
    };

    @Before
    public void setUp() {
        shadowOf(Looper.getMainLooper()).idle();
        NativeAdManager.instance = null;
        manager = NativeAdManager.getInstance();
        // Built as the splash builds it.
        manager.adLoader = new AdLoader.Builder(RuntimeEnvironment.getApplication(), NativeAdManager.adUnitId)
                .forNativeAd(new NativeAdLoadedListener(manager))
                .withAdListener(new NativeAdFailedListener(manager)).build();
    }

    @After
    public void tearDown() {
        MobileAds.loadSucceeds = false;
    }

    @Test
    public void adLoadedWhileCallerWaitsReachesItOnce() {
        MobileAds.loadSucceeds = true;
        manager.showNativeAd(caller, true);
        // No ad is cached yet, so the caller is marked as waiting.
        assertTrue(manager.isWaiting);
        // Other start-up work may be queued too: run tasks until the load has been answered.
        for (int i = 0; i < 20 && delivered.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(1, delivered.size());
        assertSame(delivered.get(0), manager.nativeAd);
        // Delivery has already started the next load.
        assertTrue(manager.adLoader.isLoading());

        // The delivery starts a preload; the next ad is cached, not handed to the caller again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, delivered.size());
        // The preloaded ad replaces nativeAd but is not handed to the caller.
        assertNotSame(delivered.get(0), manager.nativeAd);
    }

    @Test
    public void failedNativeLoadRetriesOnce() {
        MobileAds.loadSucceeds = false;
        manager.showNativeAd(caller, true);
        // Steps the looper only until the first failure is recorded.
        for (int i = 0; i < 20 && !manager.loadFailed; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(manager.loadFailed);
        // The retry is already loading when the failure is seen.
        assertTrue(manager.adLoader.isLoading());
        shadowOf(Looper.getMainLooper()).idle();
        // The retry's failure starts no third load, and the caller gets nothing.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(0, delivered.size());
    }
}
