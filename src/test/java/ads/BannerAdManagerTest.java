/*
 * Checks BannerAdManager's retry when banner loads fail, for both the adaptive and the fixed
 * banner. A first failure replaces the AdView in the container with exactly one new AdView. The
 * retry's own failure leaves that AdView in place, with no further task queued. Each test resets
 * the singleton and sets loaded to false by hand before loading. The container starts at height 0,
 * so any height the assertions find was set by the manager.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdManagerTest {
    private Activity activity;
    private LinearLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        container = new LinearLayout(activity);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        BannerAdManager.instance = null;
    }

    @After
    public void tearDown() {
        MobileAds.loadSucceeds = false;
    }

    @Test
    public void failingAdaptiveBannerRetriesOnceThenStays() {
        MobileAds.loadSucceeds = false;
        BannerAdManager manager = BannerAdManager.getInstance();
        // Reset by hand because the singleton may carry it over; it reads true once the retry has
        // been made.
        manager.loaded = false;
        manager.loadAdaptiveBanner(activity, container, "unit");
        AdView first = (AdView) container.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        // The container is reserved at the ad size's height before the ad arrives.
        assertEquals((int) (50 * density), container.getLayoutParams().height);
        assertEquals(BannerAdManager.bannerHeight, container.getLayoutParams().height);

        // Other start-up work may be queued too: run tasks until the failure has been answered.
        for (int i = 0; i < 20 && container.getChildAt(0) == first; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        AdView retry = (AdView) container.getChildAt(0);
        assertNotSame(first, retry);
        assertEquals(1, container.getChildCount());
        assertTrue(manager.loaded);

        // Running the retry's own failure must not replace the AdView again or add a second child.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(retry, container.getChildAt(0));
        assertEquals(1, container.getChildCount());
        // An idle looper shows that no third load is scheduled.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void failingFixedBannerRetriesOnceWithItsSize() {
        MobileAds.loadSucceeds = false;
        BannerAdManager manager = BannerAdManager.getInstance();
        manager.loaded = false;
        // The test expects size argument 2 to give an ad 250 high, and the retry must keep that
        // size.
        manager.loadFixedBanner(activity, container, "unit", 2);
        AdView first = (AdView) container.getChildAt(0);
        // Other start-up work may be queued too: run tasks until the failure has been answered.
        for (int i = 0; i < 20 && container.getChildAt(0) == first; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        AdView retry = (AdView) container.getChildAt(0);
        assertNotSame(first, retry);
        assertEquals(250, retry.adSize.getHeight());
        // The container is resized to the retry's height: 250 dp in pixels.
        assertEquals((int) (250 * activity.getResources().getDisplayMetrics().density), container.getLayoutParams().height);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(retry, container.getChildAt(0));
    }
}
