/*
 * Robolectric tests of the picture list screen. Each test writes a JSON database of picture
 * records to a temporary file, points the app at it through the colorfill.database.file system
 * property, and opens the activity with its main looper drained. Static holders of the cache and
 * the ad managers are reset before every test, so each test starts as a fresh install with no ad
 * loaded. The tests check list order, the same-day cache, the tap that opens colouring, the native
 * ad row, the rewarded-ad gate on locked pictures, and offline behaviour.
 */
package com.jalsanex.colorfillgame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalsanex.colorfillgame.R;
import com.jalsanex.colorfillgame.adapter.DrawListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import ads.InterstitialAdManager;
import ads.NativeAdManager;
import ads.RewardedAdManager;
import storage.DrawStore;

@RunWith(RobolectricTestRunner.class)
public class ColorDrawListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // The cache holder is process-wide; each test is a fresh install.
        DrawStore.prefs = null;
        // Static singletons survive between tests in one JVM, so a manager built by an earlier
        // test would otherwise be reused with its loaded ad.
        RewardedAdManager.instance = null;
        RewardedAdManager.canLoad = true;
        // Ad managers are process-wide too: no ad is left loaded from another test.
        InterstitialAdManager.instance = null;
        // Clears the last-shown time kept by the interstitial manager, so no show from another
        // test carries over.
        InterstitialAdManager.lastShownTime = 0;
        NativeAdManager.instance = null;
    }

    @After
    public void tearDown() {
        // Removes the database path so a later test does not read a file the TemporaryFolder rule
        // has already deleted.
        System.clearProperty("colorfill.database.file");
        // The ad load switch is static; putting it back to false keeps failing loads as the
        // default for the next test.
        MobileAds.loadSucceeds = false;
    }

    /** A picture file and its record under key. */
    private String record(String key, int color) throws Exception {
        // TemporaryFolder.newFile throws if the name already exists, so each key can be passed to
        // record only once per test.
        File png = tmp.newFile(key + ".png");
        // An 8x8 bitmap in one solid colour, so each record points at a distinct, readable PNG.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Builds one member of the ColoringDraw object. For example, key "1" gives "1" mapped to
        // id "1", the file URI of 1.png, isads 0 (unlocked) and order 1.
        return "\"" + key + "\": {\"id\": \"" + key + "\", \"url\": \"" + png.toURI() + "\", \"isads\": 0, \"order\": 1}";
    }

    private void database(String... records) throws Exception {
        File file = tmp.newFile();
        // The records are joined with commas inside the ColoringDraw object. With no arguments
        // this gives an empty ColoringDraw object.
        String json = "{\"ColoringDraw\": {" + String.join(", ", records) + "}}";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // A later call replaces the path, which is how the same-day test swaps the database after
        // the first open.
        System.setProperty("colorfill.database.file", file.getPath());
    }

    private static ColorDrawListActivity open() {
        ColorDrawListActivity activity = Robolectric.buildActivity(ColorDrawListActivity.class).setup().get();
        // Runs the posted work so the list and progress bar have settled before the caller asserts
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String urlAt(ColorDrawListActivity activity, int position) {
        // Reads the URL straight from the adapter's items, with no layout needed. An out-of-range
        // position throws IndexOutOfBoundsException.
        return ((DrawListAdapter) activity.binding.recyclerDraws.getAdapter()).items.get(position).getUrl();
    }

    @Test
    public void fetchedOncePerDay_newestFirst_tapOpensColouring() throws Exception {
        String first = record("1", 0xFFFF0000);
        String second = record("2", 0xFF00FF00);
        String third = record("3", 0xFF0000FF);
        database(first, second, third);
        String newest = new File(tmp.getRoot(), "3.png").toURI().toString();

        ColorDrawListActivity activity = open();
        assertEquals(3, activity.binding.recyclerDraws.getAdapter().getItemCount());
        // All three records share order 1, yet 3.png is first and 1.png last: the list comes out
        // in the reverse of the order the records were written.
        assertEquals(newest, urlAt(activity, 0));
        assertEquals(new File(tmp.getRoot(), "1.png").toURI().toString(), urlAt(activity, 2));
        // Once the list is filled, the progress bar is GONE. Offline it is INVISIBLE instead.
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());

        // Same day: served from the cache; a fetch would now find a single picture.
        database(record("9", 0xFF000000));
        // The database now holds only key 9, so still seeing three items with 3.png first proves
        // this open read the list cached by the first open.
        ColorDrawListActivity again = open();
        assertEquals(3, again.binding.recyclerDraws.getAdapter().getItemCount());
        assertEquals(newest, urlAt(again, 0));

        tapFirst(again);
        assertOpensColouring(again, newest);
    }

    private static void tapFirst(ColorDrawListActivity activity) {
        // rowAt lays out the grid first, because a RecyclerView that has not been laid out has no
        // view holders to click.
        rowAt(activity, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpensColouring(ColorDrawListActivity activity, String url) {
        // getNextStartedActivity consumes the recorded intent. A null result means nothing was
        // started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ColorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void nativeRowShowsTheAdTheSplashCached_orStaysEmptyWithoutOne() throws Exception {
        // Four pictures are enough for position 3 to be the row cast to FrameLayout, the container
        // the native ad is put into.
        database(record("1", 0xFFFF0000), record("2", 0xFF00FF00), record("3", 0xFF0000FF), record("4", 0xFF000000));
        FrameLayout row = (FrameLayout) rowAt(open(), 3);
        // With no ad cached anywhere, the container stays empty rather than showing a placeholder.
        assertEquals(0, row.getChildCount());

        MobileAds.loadSucceeds = true;
        // Running the splash with loads succeeding makes it load a native ad into NativeAdManager.
        // The 7 s idle covers its delayed steps.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        NativeAd cached = NativeAdManager.getInstance().nativeAd;
        assertNotNull(cached);
        ColorDrawListActivity activity = open();
        row = (FrameLayout) rowAt(activity, 3);
        // assertSame shows the list reuses the exact ad object the splash cached, not a second
        // load.
        assertSame(cached, activity.nativeAd);
        assertTrue(row.getChildAt(0) instanceof NativeAdView);
    }

    private static View rowAt(ColorDrawListActivity activity, int position) {
        RecyclerView grid = activity.binding.recyclerDraws;
        // Measures at an exact 480x800 and then lays out, so holders get bound. Without this,
        // findViewHolderForAdapterPosition returns null and itemView throws.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void lockedPicture_opensOnlyAfterRewardedAd() throws Exception {
        // isads 1 marks the single picture as locked behind a rewarded ad. No file is written for
        // it.
        database("\"1\": {\"id\": \"1\", \"url\": \"file:///locked.png\", \"isads\": 1, \"order\": 1}");
        ColorDrawListActivity activity = open();
        tapFirst(activity);
        // Loads still fail here, so the tap opens nothing and only the failure toast appears.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.failed_to_load_ad), ShadowToast.getTextOfLatestToast());

        MobileAds.loadSucceeds = true;
        tapFirst(activity);
        // The ad is now showing, and colouring must not open until it is dismissed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Closing the shown ad completes the reward flow. The idle then delivers the start of the
        // colouring screen.
        MobileAds.dismissShownAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensColouring(activity, "file:///locked.png");
    }

    @Test
    public void offline_showsNoListAndFetchesNothing_backLeaves() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device offline for this test.
        shadowOf(cm).setActiveNetworkInfo(null);
        // No database file either: a fetch would fail loudly.
        System.setProperty("colorfill.database.file", new File(tmp.getRoot(), "missing.json").getPath());
        ColorDrawListActivity activity = open();
        // A null adapter means no list was ever set. The missing database file shows no fetch was
        // tried either.
        assertNull(activity.binding.recyclerDraws.getAdapter());
        assertEquals(View.INVISIBLE, activity.binding.progressBar.getVisibility());

        // The header's back button leaves through the interstitial step.
        activity.findViewById(R.id.btnBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing is true once the back press has passed through the interstitial step.
        assertTrue(activity.isFinishing());
    }
}
