/*
 * Robolectric tests of MyApplication's start-up and its process-wide effects. They check the
 * static state onCreate leaves behind: sounds, preferences, database, app-open manager, bitmap
 * cache and remote config defaults. They check that a remote config fetch, read from a JSON file
 * named by a system property, only becomes visible after the main looper runs. They also cover how
 * the realtime database URL is checked, and how moving the process to the background and back
 * pauses and resumes the music and shows a loaded app-open ad. The tests that change system
 * properties, the static player or the ad fakes restore them in finally blocks.
 */
package com.jalsanex.colorfillgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.jalsanex.colorfillgame.activity.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import fetch.FetchContinuation;
import realtime.DatabaseSetupException;
import remoteconfig.ConfigEntry;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void onCreateSetsUpTheApp() {
        // Robolectric has already run onCreate for the manifest's application before the test body
        // starts.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.instance);
        // There are six sound entries, and the first one is the silence track.
        assertEquals(6, MyApplication.sounds.size());
        assertEquals(R.raw.silence, ((SoundModel) MyApplication.sounds.get(0)).resId);
        assertNotNull(MyApplication.prefs);
        assertNotNull(MyApplication.database);
        assertNotNull(app.appOpenManager);
        assertNotNull(MyApplication.bitmapCache);
        // the XML defaults are in place before any fetch
        assertEquals("1.0", MyApplication.remoteConfig.getString("com_jalsanex_colorfillgame_App_Version"));
        assertTrue(MyApplication.showAppOpenAd);
    }

    @Test
    public void fetchedValuesAnswerAfterActivationAndMissingKeysFallBackToDefaults() throws Exception {
        File file = File.createTempFile("remote-config", ".json");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("{\"com_jalsanex_colorfillgame_showHomeAds\": true}");
        }
        // The fetch reads its values from the temporary file whose path this property names.
        System.setProperty(FetchContinuation.FILE_PROPERTY, file.getPath());
        try {
            // the fetch runs after onCreate returns
            assertFalse(MyApplication.remoteConfig.getBoolean("com_jalsanex_colorfillgame_showHomeAds"));
            // Idling runs the posted fetch and activation, after which the fetched true replaces
            // the default false.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(MyApplication.remoteConfig.getBoolean("com_jalsanex_colorfillgame_showHomeAds"));
            // A key that is absent from the fetched JSON still answers with its XML default.
            assertEquals("1.0", MyApplication.remoteConfig.getString("com_jalsanex_colorfillgame_App_Version"));
        } finally {
            // The property is cleared even on failure, so later tests' applications do not read
            // this file.
            System.clearProperty(FetchContinuation.FILE_PROPERTY);
            file.delete();
        }
    }

    @Test
    public void defaultsSkipAnEntryWithoutValueAndKeepTheNextOne() throws Exception {
        // These are the defaults parsed from XML, as held in the config store's cache.
        JSONObject defaults = MyApplication.remoteConfig.configStore.defaultsCache.get().values;
        // An entry without a value is skipped, but parsing continues: the following entry is
        // present and the total count is 10.
        assertFalse(defaults.has("com_jalsanex_colorfillgame_openAds"));
        assertEquals("false", defaults.getString("com_jalsanex_colorfillgame_Ads_dialog_Interstitial"));
        assertEquals(10, defaults.length());
        // A key with neither a default nor a fetched value still answers with a string rather than
        // failing.
        assertEquals("", MyApplication.remoteConfig.getString("com_jalsanex_colorfillgame_openAds"));
    }

    @Test
    public void databaseUrlMustNameTheRootOfADatabase() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // without a configured URL it follows from the project id
        assertEquals("https://colorfill-local-default-rtdb.firebaseio.com", MyApplication.database.repo.url);
        // The options object belongs to the Firebase app, so changing its fields changes what the
        // next onCreate sees.
        FirebaseOptions options = FirebaseApp.getInstance().options;
        options.databaseUrl = "https://colorfill-local.firebaseio.com/pictures";
        // Calling onCreate again re-runs the database setup, and a URL with a path after the host
        // is refused.
        DatabaseSetupException e = assertThrows(DatabaseSetupException.class, app::onCreate);
        assertTrue(e.getMessage(), e.getMessage().endsWith("includes a path: /pictures"));
        options.databaseUrl = null;
        options.projectId = null;
        // With neither a URL nor a project id there is nothing to derive the URL from, and the
        // error names the Project ID.
        e = assertThrows(DatabaseSetupException.class, app::onCreate);
        assertTrue(e.getMessage(), e.getMessage().contains("Project ID"));
    }

    @Test
    public void backgroundPausesTheMusicAndReturnShowsTheLoadedAppOpenAd() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // This registers 60 seconds of media under the name "music", so the shadow player can
        // prepare and play that data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("music"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("music");
        player.prepare();
        player.start();
        // The app's background music uses this static player, so pausing and resuming act on it.
        BackgroundMusic.player = player;
        // This lets the ad fake's loads succeed, so the foreground start ends up holding an ad.
        MobileAds.loadSucceeds = true;
        // As the start does: the providers, then the launcher screen.
        StartApp.createProviders(app);
        // setup() takes the activity through create, start and resume, which lifts the process
        // lifecycle to at least STARTED.
        ActivityController<SplashActivity> screen = Robolectric.buildActivity(SplashActivity.class).setup();
        try {
            Lifecycle process = ProcessLifecycleOwner.get().getLifecycle();
            assertTrue(process.getCurrentState().isAtLeast(Lifecycle.State.STARTED));
            // The first start found no app-open ad and asked for one.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(app.appOpenManager.appOpenAd);

            screen.pause().stop();
            // ProcessLifecycleOwner reports the stop only after a delay on the main looper, so one
            // second of idling lets the state move down to CREATED.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(Lifecycle.State.CREATED, process.getCurrentState());
            assertFalse(player.isPlaying());

            // Starting again brings the process back to the foreground, which resumes the music
            // and shows the ad loaded earlier.
            screen.start().resume();
            assertTrue(player.isPlaying());
            assertSame(app.appOpenManager.appOpenAd, MobileAds.shownAd);
        } finally {
            // Back in the background, so later tests' apps are not brought to the foreground.
            screen.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The static fakes are reset, so later tests see no shown ad and loads that do not
            // succeed.
            MobileAds.dismissShownAd();
            MobileAds.loadSucceeds = false;
            MyApplication.appOpenAdEnabled = true;
            BackgroundMusic.player = null;
            player.release();
        }
    }
}
