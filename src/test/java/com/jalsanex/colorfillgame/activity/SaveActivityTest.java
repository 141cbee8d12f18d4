/*
 * Tests the save screen, including the full path from the colouring screen's done button.
 * ColorActivity puts the finished picture in MyApplication.bitmapCache under SavedFinal.
 * SaveActivity reads it from there, writes it into the FakeMediaStore, and offers share buttons.
 * Native graphics give real pixels, so saved PNGs can be decoded and views rendered and compared.
 * AsyncTask work runs inline, but its results still post to the main looper, so each step is
 * followed by an idle.
 */
package com.jalsanex.colorfillgame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.listeners.BitmapLoadCallback;
import app.sticker.TextEditFragment;
import app.sticker.TextSticker;

import com.bumptech.glide.load.DataSource;

import com.jalsanex.colorfillgame.MyApplication;
import com.jalsanex.colorfillgame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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

    private static Bitmap picture() {
        return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    }

    /** The colouring screen with a white box in a black frame, the box filled by a tap. */
    private static ColorActivity colourABox() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColorActivity.class);
        ColorActivity color = Robolectric.buildActivity(ColorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The test picture matches the screen's drawing area, so the box is laid out predictably.
        // A pixel is black when it lies within 4 of any edge; for example, with w = 320, x < 4 or
        // x >= 316 is frame.
        int w = color.screenWidth;
        int h = color.availableHeight;
        int[] box = new int[w * h];
        for (int i = 0; i < box.length; i++) {
            int x = i % w, y = i / w;
            box[i] = x < 4 || x >= w - 4 || y < 4 || y >= h - 4 ? Color.BLACK : Color.WHITE;
        }
        // Handing the bitmap to BitmapLoadCallback as a finished local load feeds it into the
        // screen the same way a loaded image would arrive.
        new BitmapLoadCallback(color).onResourceReady(new BitmapDrawable(color.getResources(),
                Bitmap.createBitmap(box, w, h, Bitmap.Config.ARGB_8888)), "url", null, DataSource.LOCAL, true);
        shadowOf(Looper.getMainLooper()).idle();
        int x = color.paintBitmap.getWidth() / 2, y = color.paintBitmap.getHeight() / 2;
        float[] point = {x, y};
        // The centre is in bitmap coordinates, and the image matrix maps it to view coordinates,
        // so the touch lands on that exact pixel.
        color.imageView.getImageMatrix().mapPoints(point);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            // A DOWN then an UP at one point makes a tap, which triggers the fill at the centre.
            color.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, point[0], point[1], 0));
        }
        assertEquals(color.fillColor, color.paintBitmap.getPixel(x, y));
        return color;
    }

    @Test
    public void doneAfterColouringSavesThePictureOnceIntoTheBucketAndSharesItToWhatsApp() throws Exception {
        ColorActivity color = colourABox();
        // The done button: listeners.SaveImageTask kind 0 caches the picture, the interstitial lets it on.
        color.binding.shareButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(color).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
        SaveActivity activity = Robolectric.buildActivity(SaveActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one row proves the done flow saved the picture once, not once per step.
        assertEquals(1, media.rows.size());
        ContentValues row = media.rows.get(0);
        assertEquals("ChristmasColoring", row.getAsString("bucket_display_name"));
        assertEquals("image/png", row.getAsString("mime_type"));
        byte[] png = Files.readAllBytes(Paths.get(row.getAsString("_data")));
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The saved PNG holds the filled centre and the black frame at (1,1), so the whole
        // coloured picture was written, frame included.
        assertEquals(color.fillColor, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertEquals(Color.BLACK, saved.getPixel(1, 1));
        // activity.uri is the content URI of that row, which the share intents then carry.
        assertEquals(row.getAsLong("_id").longValue(), ContentUris.parseId(activity.uri));

        activity.binding.whatsappButton.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(activity.uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read-permission flag lets the receiving app open the content URI.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // With the app missing the share ends in the toast instead.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.binding.facebookButton.performClick();
        assertEquals(activity.getString(0x7f130055), ShadowToast.getTextOfLatestToast());
    }

    private static Bitmap render(View view) {
        // The view's layout params must hold fixed pixel sizes. MATCH_PARENT or WRAP_CONTENT are
        // negative, and createBitmap would throw on them.
        Bitmap bitmap = Bitmap.createBitmap(view.getLayoutParams().width, view.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    @Config(qualifiers = "w320dp-h800dp")
    public void doneDeselectsTheTextStickerSoTheSavedPictureHasNoFrameOrHandles() throws Exception {
        ColorActivity color = colourABox();
        color.binding.secondTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking item 1 on the second tab comes before the third tab, which opens
        // TextEditFragment, found by its class-name tag.
        color.binding.pictureRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        color.binding.thirdTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextEditFragment editor = (TextEditFragment) color.getSupportFragmentManager().findFragmentByTag(TextEditFragment.class.getName());
        editor.input.setText("Merry");
        editor.getView().findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The new text sticker is left selected, with its frame and handles.
        TextSticker sticker = ColorActivity.currentSticker;
        assertTrue(sticker.selected);
        Bitmap framed = render(color.binding.drawingLayout);
        sticker.selected = false;
        Bitmap plain = render(color.binding.drawingLayout);
        sticker.selected = true;
        // The selected and unselected renders differ, so the frame and handles really show while
        // the sticker is selected. selected is set back to true so the done button has to clear
        // it.
        assertFalse(framed.sameAs(plain));

        color.binding.shareButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(SaveActivity.class, shadowOf(color).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        byte[] png = Files.readAllBytes(Paths.get(media.rows.get(0).getAsString("_data")));
        // The saved PNG matches the unselected render pixel for pixel, so the done button
        // deselected the sticker before capturing.
        assertTrue(plain.sameAs(BitmapFactory.decodeByteArray(png, 0, png.length)));
    }

    @Test
    public void nothingCachedShowsTheToastAndSavesNothing() {
        // With no SavedFinal entry, SaveActivity has nothing to write and should stop at the
        // toast.
        MyApplication.bitmapCache.remove("SavedFinal");
        start();
        assertEquals(RuntimeEnvironment.getApplication().getString(0x7f13009e), ShadowToast.getTextOfLatestToast());
        assertEquals(0, media.rows.size());
    }

    @Test
    public void buttonsGoBackToTheGalleryAndHome() {
        // Any bitmap under SavedFinal lets the screen open normally. Its pixels do not matter to
        // these buttons.
        MyApplication.bitmapCache.put("SavedFinal", picture());
        SaveActivity activity = start();
        activity.binding.galleryButton.performClick();
        assertEquals(MyWorkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Home goes through the interstitial (MultiTypeHolder kind 23) to a fresh StartActivity.
        activity.binding.homeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, which start a fresh StartActivity
        // instead of returning to an old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(activity.isFinishing());

        SaveActivity other = start();
        // A second instance is used because the first is already finishing after Home.
        other.binding.backButton.performClick();
        assertTrue(other.isFinishing());
    }
}
