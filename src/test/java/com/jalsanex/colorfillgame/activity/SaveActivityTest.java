package com.jalsanex.colorfillgame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.jalsanex.colorfillgame.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveActivityTest {
    private FakeMediaStore media;

    @Before
    public void setUp() {
        media = FakeMediaStore.install();
        // The save runs at once instead of on AsyncTask's pool; its result still posts to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private SaveActivity start() {
        SaveActivity activity = Robolectric.buildActivity(SaveActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A white picture with one red pixel, as the colouring screen hands it on. */
    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(3, 2, Color.RED);
        return bitmap;
    }

    /** The only row in the gallery's bucket, holding a PNG with the red pixel. */
    private ContentValues savedRow() throws Exception {
        assertEquals(1, media.rows.size());
        ContentValues row = media.rows.get(0);
        assertEquals("ChristmasColoring", row.getAsString("bucket_display_name"));
        assertEquals("image/png", row.getAsString("mime_type"));
        byte[] png = Files.readAllBytes(Paths.get(row.getAsString("_data")));
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(saved);
        assertEquals(Color.RED, saved.getPixel(3, 2));
        assertEquals(Color.WHITE, saved.getPixel(4, 2));
        return row;
    }

    @Test
    public void cachedPictureIsSavedOnceIntoTheBucketAndSharedToWhatsApp() throws Exception {
        // The colouring screen's done button leaves the picture here (listeners.SaveImageTask kind 0).
        MyApplication.bitmapCache.put("SavedFinal", picture());
        SaveActivity activity = start();
        ContentValues row = savedRow();
        assertEquals(row.getAsLong("_id").longValue(), android.content.ContentUris.parseId(activity.uri));

        activity.binding.whatsappButton.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(activity.uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // With the app missing the share ends in the toast instead.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.binding.facebookButton.performClick();
        assertEquals(activity.getString(0x7f130055), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingCachedShowsTheToastAndSavesNothing() {
        MyApplication.bitmapCache.remove("SavedFinal");
        start();
        assertEquals(RuntimeEnvironment.getApplication().getString(0x7f13009e), ShadowToast.getTextOfLatestToast());
        assertEquals(0, media.rows.size());
    }

    @Test
    public void buttonsGoBackToTheGalleryAndHome() {
        MyApplication.bitmapCache.put("SavedFinal", picture());
        SaveActivity activity = start();
        activity.binding.galleryButton.performClick();
        assertEquals(MyWorkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Home goes through the interstitial (MultiTypeHolder kind 23) to a fresh StartActivity.
        activity.binding.homeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(activity.isFinishing());

        SaveActivity other = start();
        other.binding.backButton.performClick();
        assertTrue(other.isFinishing());
    }
}
