/*
 * Robolectric tests of whether the application shows its cached app-open ad when the app returns
 * to the foreground. An ad loaded under four hours ago is shown; once dismissed, it is dropped and
 * a new load begins. An older ad is not shown, and a new load starts instead. Each case is staged
 * by setting the manager's fields directly.
 */
package com.jalsanex.colorfillgame;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
    private static final long HOUR = 3600000L;
    private MyApplication app;
    private AppOpenAdManager manager;

    @Before
    public void setUp() {
        // There is no @Config here, so Robolectric creates the app's own MyApplication, which
        // provides the manager.
        app = (MyApplication) RuntimeEnvironment.getApplication();
        manager = app.appOpenManager;
        // Each test starts with nothing loading, nothing showing and app-open ads switched on.
        manager.isLoading = false;
        manager.isShowingAd = false;
        MyApplication.showAppOpenAd = true;
    }

    @After
    public void tearDown() {
        // Dismissing any ad still shown runs the manager's dismiss handling before the next test
        // starts.
        MobileAds.dismissShownAd();
        // A shown app-open ad turns the splash's app-open path off for the process; later tests start fresh.
        MyApplication.appOpenAdEnabled = true;
    }

    @Test
    public void adYoungerThanFourHoursIsShownOnForeground() {
        AppOpenAd ad = new AppOpenAd();
        manager.appOpenAd = ad;
        // Three hours back is inside the four-hour limit.
        manager.loadTime = new Date().getTime() - 3 * HOUR;
        app.onMoveToForeground();
        assertSame(ad, MobileAds.shownAd);
        assertTrue(manager.isShowingAd);

        MobileAds.dismissShownAd();
        // The spent ad is dropped and a new one is asked for.
        assertNull(manager.appOpenAd);
        assertTrue(manager.isLoading);
    }

    @Test
    public void adOlderThanFourHoursIsNotShown() {
        manager.appOpenAd = new AppOpenAd();
        // Four hours and one second back is just past the limit.
        manager.loadTime = new Date().getTime() - 4 * HOUR - 1000;
        app.onMoveToForeground();
        assertNull(MobileAds.shownAd);
        // A fresh load starts in its place.
        assertTrue(manager.isLoading);
    }
}
