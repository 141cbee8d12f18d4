/*
 * Checks the fill rules of ColorActivity by calling its private floodFill and redo methods through
 * reflection on one shared instance, the way the screen calls them. Each test first invokes the
 * declared no-argument method named constructor and then paints on a white 8x8 bitmap. Every fill
 * uses black as the border colour and 10 as the tolerance. Calling constructor again starts a new
 * history that redo goes back to.
 */
package com.jalsanex.colorfillgame.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

/** The fill rules of the native library, called as ColorActivity calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloodFillTest {
    private static final int RED = Color.RED, BLACK = Color.BLACK, WHITE = Color.WHITE;
    private final ColorActivity activity = new ColorActivity();
    private Bitmap bitmap;

    private void call(String name, Object... args) throws Exception {
        // The parameter types are chosen by name: none for constructor, four for redo (Bitmap and
        // three ints), and six for every other name, which matches floodFill.
        Class<?>[] types = name.equals("constructor") ? new Class<?>[0] : name.equals("redo")
                ? new Class<?>[]{Bitmap.class, int.class, int.class, int.class}
                : new Class<?>[]{Bitmap.class, int.class, int.class, int.class, int.class, int.class};
        Method method = ColorActivity.class.getDeclaredMethod(name, types);
        // getDeclaredMethod also finds private methods, but invoking one needs setAccessible. An
        // error inside the call comes back wrapped in InvocationTargetException.
        method.setAccessible(true);
        method.invoke(activity, args);
    }

    private void fill(int x, int y, int colour) throws Exception {
        call("floodFill", bitmap, x, y, colour, BLACK, 10);
    }

    @Before
    public void picture() throws Exception {
        call("constructor");
        bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(WHITE);
    }

    @Test
    public void fillStopsAtColoursBeyondTheToleranceButTakesThoseWithin() throws Exception {
        // The pixel at 246,246,246 is 255-246 = 9 away from white, inside the tolerance of 10, so
        // it is filled. The pixel at 244 red is 11 away, outside the tolerance, so it stays.
        bitmap.setPixel(3, 0, Color.rgb(246, 246, 246)); // 9 away from white
        bitmap.setPixel(5, 0, Color.rgb(244, 255, 255)); // 11 away in one channel
        fill(0, 0, RED);
        assertEquals(RED, bitmap.getPixel(3, 0));
        assertEquals(Color.rgb(244, 255, 255), bitmap.getPixel(5, 0));
        // Only one stray pixel differs, so the fill still reaches the far corner at (7,7).
        assertEquals(RED, bitmap.getPixel(7, 7));
    }

    @Test
    public void borderColourIsNeverFilledEvenWithinTolerance() throws Exception {
        int dark = Color.rgb(5, 5, 5);
        // The whole picture is 5 away from black, well inside the tolerance, yet the exact black
        // column at x = 4 still acts as a wall.
        bitmap.eraseColor(dark);
        for (int y = 0; y < 8; y++) {
            bitmap.setPixel(4, y, BLACK);
        }
        fill(0, 0, RED);
        assertEquals(RED, bitmap.getPixel(3, 7));
        assertEquals(BLACK, bitmap.getPixel(4, 3));
        // Column 5 lies beyond the wall, so it keeps its dark colour.
        assertEquals(dark, bitmap.getPixel(5, 3));
        // A tap on the border itself fills nothing.
        fill(4, 3, RED);
        assertEquals(BLACK, bitmap.getPixel(4, 3));
    }

    @Test
    public void regionIsFourConnected() throws Exception {
        // A diagonal wall of border pixels: the corner beyond it touches the region only
        // diagonally.
        for (int i = 0; i < 8; i++) {
            // The black line runs from (0,7) to (7,0). The region from (0,0) is every pixel with x
            // + y < 7, so (6,0) is filled, while (7,1) and (7,7) touch it only diagonally and stay
            // white.
            bitmap.setPixel(i, 7 - i, BLACK);
        }
        fill(0, 0, RED);
        assertEquals(RED, bitmap.getPixel(6, 0));
        assertEquals(WHITE, bitmap.getPixel(7, 1));
        assertEquals(WHITE, bitmap.getPixel(7, 7));
    }

    @Test
    public void redoRestoresTheBitmapFromBeforeAllFillsOfTheScreen() throws Exception {
        bitmap.setPixel(2, 2, BLACK);
        fill(0, 0, RED);
        fill(0, 0, Color.BLUE);
        // Both fills are undone together: the bitmap goes back to white with its black dot, not to
        // the red state between them.
        call("redo", bitmap, -1, RED, 0);
        assertEquals(WHITE, bitmap.getPixel(0, 0));
        assertEquals(BLACK, bitmap.getPixel(2, 2));
        // A new screen starts a new history: its reset goes back to its own first picture.
        fill(0, 0, RED);
        call("constructor");
        fill(0, 0, Color.GREEN);
        // The red fill came before the new constructor call, so redo stops at red and does not go
        // back to white.
        call("redo", bitmap, -1, RED, 0);
        assertEquals(RED, bitmap.getPixel(7, 7));
    }
}
