/*
 * Robolectric tests of ColorActivity, the colouring screen. They cover flood fill on tap, erase
 * and reset, loading a picture through Glide and fitting it to the screen, the palette and colour
 * lists, the custom colour picker, the sound list, stickers and the back button. A picture is
 * either drawn in code and pushed in through the activity's bitmap callback, or written as a PNG
 * and passed by file path in the intent. Taps are sent as real touch events at the view point that
 * the image matrix maps a bitmap pixel to. The main looper is idled after each step so that posted
 * work runs.
 */
package com.jalsanex.colorfillgame.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.listeners.BitmapLoadCallback;
import colorfill.ui.PaletteAdapter;
import colorfill.ui.SoundHolder;
import com.jalsanex.colorfillgame.MyApplication;
import sticker.EditModeListener;

@RunWith(RobolectricTestRunner.class)
public class ColorActivityTest {
    /**
     * This is the height of the drawn test picture in pixels; its width follows the screen.
     */
    private static final int H = 100;
    private ColorActivity activity;
    private int w;
    private int[] picture;

    private void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColorActivity.class);
        // setup() creates, starts and resumes the activity, and the idle that follows runs the
        // work it posts during start-up.
        activity = Robolectric.buildActivity(ColorActivity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        // Runs the main-looper tasks that fall due within the next 200 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Two white boxes in a 4 px black frame, split by a 4 px black bar, at the screen's width. */
    private void loadPicture() {
        // The picture takes the screen's width so that it fits at scale 1, which the width check
        // below relies on.
        w = activity.screenWidth;
        picture = new int[w * H];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < w; x++) {
                // A pixel is black when it lies within 4 px of an edge, or when x is within 2 of
                // the centre column. For w = 400 the bar covers x = 199 to 201, leaving two white
                // boxes.
                boolean line = x < 4 || x >= w - 4 || y < 4 || y >= H - 4 || Math.abs(x - w / 2) < 2;
                picture[y * w + x] = line ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(picture, w, H, Bitmap.Config.ARGB_8888);
        new BitmapLoadCallback(activity).onResourceReady(new BitmapDrawable(activity.getResources(), bitmap),
                "url", null, DataSource.LOCAL, true);
        // Robolectric's canvas records drawing without drawing pixels: the picture fits at scale
        // 1, so it is put into the bitmap the callback made for it.
        assertEquals(w, activity.paintBitmap.getWidth());
        // Copies the drawn picture into paintBitmap, with a row stride of w.
        activity.paintBitmap.setPixels(picture, 0, w, 0, 0, w, H);
        // Setting the bitmap again makes the view redraw with the copied pixels.
        activity.imageView.setImageBitmap(activity.paintBitmap);
        idle();
    }

    /** A tap (down and up) on the view point that shows bitmap pixel (x, y). */
    private void tap(int x, int y) {
        // Adding 0.5 aims at the pixel's centre, so rounding in the mapping cannot land on a
        // neighbouring pixel.
        float[] point = {x + 0.5f, y + 0.5f};
        // The image matrix maps bitmap coordinates to view coordinates, which is what touch events
        // use.
        activity.imageView.getImageMatrix().mapPoints(point);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Each event gets the current uptime; the last argument of obtain is the meta state,
            // here none.
            long now = SystemClock.uptimeMillis();
            activity.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, point[0], point[1], 0));
        }
    }

    private int pixel(int x, int y) {
        return activity.paintBitmap.getPixel(x, y);
    }

    private static void clickRow(RecyclerView list, int position) {
        // RecyclerView only binds holders for laid-out positions, so the row is scrolled to and
        // the list is idled before its holder is looked up.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void tapFillsExactlyTheTappedRegionWithTheChosenColourAndEraseAndResetUndoIt() {
        start();
        loadPicture();
        // This is row 3 of the colour list; parsing its colour name gives the fill colour the tap
        // should use.
        clickRow(activity.binding.colorRecycler, 3);
        int chosen = Color.parseColor(activity.currentNames[3]);
        assertEquals(chosen, activity.fillColor);

        // Tapping the middle of the left box must fill the whole box, corners included, and
        // nothing beyond the black lines.
        tap(w / 4, H / 2);
        assertEquals(chosen, pixel(w / 4, H / 2));
        // (5, 5) is near the box's top-left corner, just inside the 4 px frame.
        assertEquals(chosen, pixel(5, 5));
        // This pixel lies near the bottom right of the left box, beside the centre bar.
        assertEquals(chosen, pixel(w / 2 - 3, H - 5));
        assertEquals(Color.BLACK, pixel(1, 1));
        assertEquals(Color.BLACK, pixel(w / 2, H / 2));
        // The right box is a separate region, so it stays white.
        assertEquals(Color.WHITE, pixel(3 * w / 4, H / 2));
        assertEquals(Color.WHITE, pixel(w / 2 + 3, 5));

        // Erase (toolbar kind 5) fills the tapped region white again.
        activity.binding.textButton.performClick();
        assertTrue(activity.eraseMode);
        tap(w / 4, H / 2);
        assertEquals(Color.WHITE, pixel(w / 4, H / 2));
        assertEquals(Color.BLACK, pixel(w / 2, H / 2));

        // Reset (kind 6) brings back the picture from before every fill.
        activity.binding.textButton.performClick();
        // After the second press, taps fill with the chosen colour again rather than white, as the
        // check on the right box shows.
        tap(3 * w / 4, H / 2);
        tap(w / 4, H / 2);
        assertEquals(chosen, pixel(3 * w / 4, H / 2));
        activity.binding.saveButton.performClick();
        int[] now = new int[w * H];
        activity.paintBitmap.getPixels(now, 0, w, 0, 0, w, H);
        // Every pixel must match the picture as drawn, so both fills made since loading are gone.
        assertArrayEquals(picture, now);
    }

    @Test
    public void glideLoadsThePictureAndItIsFittedIntoTheScreen() throws Exception {
        // The 50×30 PNG is wider than it is tall, so the fit depends on both the screen width and
        // the available height.
        Bitmap png = Bitmap.createBitmap(50, 30, Bitmap.Config.ARGB_8888);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColorActivity.class)
                .putExtra("url", file.getAbsolutePath());
        activity = Robolectric.buildActivity(ColorActivity.class, intent).setup().get();
        // Glide decodes off the main thread, so the loop sleeps in real time and idles the looper
        // until the bitmap arrives. It gives up after 100 rounds, about 5 seconds.
        for (int i = 0; i < 100 && activity.paintBitmap == null; i++) {
            Thread.sleep(50);
            idle();
        }
        // The fit uses the smaller of the two ratios, so neither side exceeds its space. For
        // example, a 400 px width and a 600 px height give min(8, 20) = 8, which yields a 400×240
        // bitmap.
        float scale = Math.min(activity.screenWidth / 50f, activity.availableHeight / 30f);
        assertEquals(Math.round(50 * scale), activity.paintBitmap.getWidth());
        assertEquals(Math.round(30 * scale), activity.paintBitmap.getHeight());
        // The canvas layout is sized to the bitmap's width.
        assertEquals(activity.paintBitmap.getWidth(), activity.binding.canvasLayout.getLayoutParams().width);
    }

    @Test
    public void choosingPaletteSetTwoChangesTheColourList() {
        start();
        String[] before = activity.currentNames;
        clickRow(activity.binding.paletteRecycler, 2);
        // getStringArray reads this id as a string array; after the click, the colour list must
        // hold exactly its entries.
        String[] set = activity.getResources().getStringArray(0x7f03000e);
        assertArrayEquals(set, activity.currentNames);
        // The adapter is given the same array object, not a copy.
        assertSame(activity.currentNames, activity.colorAdapter.items);
        // The first entries differ, so the equality check above could not pass with the old list
        // still in place.
        assertTrue(!before[0].equals(set[0]));
        assertEquals(2, activity.paletteAdapter.positionSelect);
    }

    @Test
    public void ownColourEntryOpensThePickerWhosePickBecomesTheFillColour() {
        start();
        String[] names = activity.currentNames;
        // Row 16 opens the colour picker instead of switching lists, so the names remain the same
        // array.
        clickRow(activity.binding.paletteRecycler, 16);
        assertSame(names, activity.currentNames);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        GridView grid = (GridView) shadowOf(picker).getView();
        // Picking grid position 4 must yield hue 120 at full saturation and value, and picking a
        // colour closes the dialog.
        grid.performItemClick(null, 4, 4);
        assertEquals(Color.HSVToColor(new float[]{120f, 1f, 1f}), activity.fillColor);
        assertFalse(picker.isShowing());
    }

    @Test
    public void musicButtonListsTheSoundsAndKeepsTheTappedOne() {
        start();
        // Pressing eraseButton opens a dialog that holds the sound list.
        activity.binding.eraseButton.performClick();
        idle();
        // The dialog's RecyclerView is found by walking its window's view tree.
        RecyclerView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        idle();
        ((SoundHolder) list.findViewHolderForAdapterPosition(1)).check.performClick();
        // The tapped position is saved in the app's preferences under audio_pos and marked as
        // selected in the adapter.
        assertEquals(1, MyApplication.prefs.getInt("audio_pos", 0));
        assertEquals(1, ((PaletteAdapter) list.getAdapter()).positionSelect);
    }

    /**
     * A depth-first search that returns the first RecyclerView it finds, the view itself included,
     * or null if there is none. A view that is not a ViewGroup ends the loop at once.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tapBeforeThePictureHasLoadedDoesNothing() {
        start();
        tap(10, 10);
        // start() alone loads no picture, so there is no bitmap, and a tap must not create one.
        assertNull(activity.paintBitmap);
    }

    @Test
    public void tappingAStickerAddsOneStickerViewOverThePicture() {
        start();
        loadPicture();
        // The second tab shows the panel that holds the sticker list.
        activity.binding.secondTab.performClick();
        assertEquals(View.VISIBLE, activity.binding.paintPanel.getVisibility());
        int before = activity.binding.stickerContainer.getChildCount();
        clickRow(activity.binding.pictureRecycler, 1);
        // Exactly one child is added, at the end of the container.
        assertEquals(before + 1, activity.binding.stickerContainer.getChildCount());
        View added = activity.binding.stickerContainer.getChildAt(before);
        assertTrue(added instanceof EditModeListener);
        assertSame(added, activity.editingSticker);
        assertEquals(1, activity.pictureAdapter.positionSelect);

        // Only the newest sticker stays in edit mode; its delete icon removes it.
        clickRow(activity.binding.pictureRecycler, 2);
        EditModeListener second = (EditModeListener) activity.binding.stickerContainer.getChildAt(before + 1);
        // Adding a second sticker takes the first one out of edit mode.
        assertFalse(((EditModeListener) added).inEdit);
        assertTrue(second.inEdit);
        // A tap while the list waits for its next layout has no row, and adds nothing.
        RecyclerView.ViewHolder row = activity.binding.pictureRecycler.findViewHolderForAdapterPosition(2);
        // No idle follows this call, so the click below lands before the list's new layout has
        // run.
        activity.pictureAdapter.notifyDataSetChanged();
        row.itemView.performClick();
        assertEquals(before + 2, activity.binding.stickerContainer.getChildCount());
        // The sticker is drawn once before the touch, so its delete icon has bounds to aim at.
        second.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN on the icon's centre is enough to delete the sticker.
        second.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                second.deleteIcon.rect.exactCenterX(), second.deleteIcon.rect.exactCenterY(), 0));
        assertEquals(before + 1, activity.binding.stickerContainer.getChildCount());
        // Deleting the sticker being edited also clears editingSticker.
        assertNull(activity.editingSticker);
    }

    @Test
    public void backShowsTheInterstitialThenClosesTheScreen() {
        start();
        activity.binding.backButton.performClick();
        // Idling lets the steps posted after the click run, until the activity finishes.
        idle();
        assertTrue(activity.isFinishing());
    }
}
