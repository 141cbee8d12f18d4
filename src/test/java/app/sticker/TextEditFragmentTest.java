/*
 * Drives ColorActivity under Robolectric to test the text sticker editor end to end: opening
 * TextEditFragment, typing, picking a font and a colour swatch from its lists, and confirming.
 * Results are read from the sticker container and from the static ColorActivity.currentSticker,
 * which start() resets after setup. Touches on the edit and delete rectangles of a drawn sticker
 * test reopening the editor in edit mode and removing an unselected sticker. A reflective count of
 * global-layout listeners checks that closed editors leave no listener behind.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsanex.colorfillgame.R;
import com.jalsanex.colorfillgame.activity.ColorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TextEditFragmentTest {
    private static final int RED = 0xFFEC1A25; // position 7 of MyApplication.getColors()
    private ColorActivity activity;

    private static void idle() {
        // Runs main-looper tasks due within 200 ms, so fragment transactions and list layouts
        // posted by a click have run before the test checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private TextEditFragment editor() {
        idle();
        // Looks the editor up by its class-name tag; this returns null once a confirm has removed
        // it.
        return (TextEditFragment) activity.getSupportFragmentManager().findFragmentByTag(TextEditFragment.class.getName());
    }

    private static void confirm(TextEditFragment fragment, String text, int colourRow) {
        fragment.input.setText(text);
        RecyclerView colours = fragment.colorList;
        // Scrolls the row into view and lays it out, so its view holder exists before it is
        // clicked.
        colours.scrollToPosition(colourRow);
        idle();
        ((ColorViewHolder) colours.findViewHolderForAdapterPosition(colourRow)).swatch.performClick();
        // Confirm applies the text and colour; after idle() the editor is gone.
        fragment.getView().findViewById(R.id.confirmButton).performClick();
        idle();
    }

    /** Global-layout listeners on the content view, where each open editor watches the keyboard. */
    private int layoutListeners() {
        // The activity's root layout, the first child of the content frame.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Reads the private listener list of ViewTreeObserver by field name; it is null until a
        // listener is first added, hence the zero.
        Object listeners = ReflectionHelpers.getField(content.getViewTreeObserver(), "mOnGlobalLayoutListeners");
        return listeners == null ? 0 : (Integer) ReflectionHelpers.callInstanceMethod(listeners, "size");
    }

    private void start() {
        activity = Robolectric.buildActivity(ColorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ColorActivity.class)).setup().get();
        // The field is static, so it is reset to keep earlier values out of this test's
        // assertions.
        ColorActivity.currentSticker = null;
    }

    @Test
    public void outlinedStickerInTheChosenFontIsFilledWithTheColourAndWrittenInWhite() {
        start();
        // false opens the editor for a new sticker rather than in edit mode.
        activity.showEditFragment(false);
        TextEditFragment fragment = editor();
        // The font toggle shows the options panel that holds the font list.
        fragment.getView().findViewById(R.id.fontToggle).performClick();
        idle();
        assertEquals(View.VISIBLE, fragment.optionsPanel.getVisibility());
        ((FontViewHolder) fragment.fontList.findViewHolderForAdapterPosition(0)).label.performClick();
        // Picking font row 0 applies fragment.typeface to the input at once.
        assertEquals(fragment.typeface, fragment.input.getTypeface());
        // A swatch tapped while its list waits for the next layout has no row, and changes nothing.
        ColorViewHolder first = (ColorViewHolder) fragment.colorList.findViewHolderForAdapterPosition(0);
        fragment.colorAdapter.notifyDataSetChanged();
        first.swatch.performClick();
        // White is still the text colour, since no swatch has been applied.
        assertEquals(Color.WHITE, fragment.textColor);
        // With the outline on, the chosen colour fills behind the text and the text itself stays
        // white, as the assertions below show.
        fragment.getView().findViewById(R.id.toggleOutline).performClick();
        // Row 7 holds RED.
        confirm(fragment, "Merry", 7);
        TextSticker sticker = ColorActivity.currentSticker;
        assertEquals(RED, sticker.getBackTextColor());
        assertEquals(Color.WHITE, sticker.getTextColor());
        assertEquals(fragment.typeface, sticker.getTypeFace());
    }

    @Test
    public void confirmAddsATextStickerAndEditModeChangesItInPlace() {
        start();
        // Confirmed stickers are added to this container as child views.
        RelativeLayout container = activity.binding.stickerContainer;
        int before = container.getChildCount();
        // Listener count before any editor opens, used as the baseline at the end.
        int listeners = layoutListeners();

        // The text tool (toolbar kind 1) opens the editor for a new sticker.
        activity.binding.thirdTab.performClick();
        confirm(editor(), "Merry", 7);
        // One new child, appended at index before.
        assertEquals(before + 1, container.getChildCount());
        TextSticker sticker = (TextSticker) container.getChildAt(before);
        assertEquals("Merry", sticker.getText());
        assertEquals(RED, sticker.getTextColor());
        assertSame(sticker, ColorActivity.currentSticker);
        // The editor closed on confirm.
        assertNull(editor());

        // The sticker's edit handle opens the editor in edit mode with the sticker's text.
        sticker.measure(0, 0);
        sticker.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at the centre of the handle opens the editor.
        sticker.onTouch(sticker, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                sticker.editRect.centerX(), sticker.editRect.centerY(), 0));
        TextEditFragment edit = editor();
        assertTrue(edit.isEditing);
        assertEquals("Merry", edit.input.getText().toString());

        // Row 3 holds the colour #007CF9.
        confirm(edit, "Noel", 3);
        // Edit mode changes the existing sticker and adds no child.
        assertEquals(before + 1, container.getChildCount());
        assertEquals("Noel", sticker.getText());
        assertEquals(Color.parseColor("#007CF9"), sticker.getTextColor());
        // Both editors are closed, and neither still watches the keyboard.
        assertEquals(listeners, layoutListeners());
    }

    @Test
    public void deleteHandleOfAnUnselectedStickerRemovesThatSticker() {
        start();
        RelativeLayout container = activity.binding.stickerContainer;
        activity.showEditFragment(false);
        confirm(editor(), "One", 7);
        TextSticker first = ColorActivity.currentSticker;
        activity.showEditFragment(false);
        confirm(editor(), "Two", 3);
        TextSticker second = ColorActivity.currentSticker;
        // Adding the second sticker deselected the first one.
        assertFalse(first.selected);

        first.measure(0, 0);
        first.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        // Touches the delete handle of the first, unselected sticker.
        first.onTouch(first, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                first.deleteRect.centerX(), first.deleteRect.centerY(), 0));
        // Only the touched sticker leaves the container; the other one stays and remains current.
        assertEquals(-1, container.indexOfChild(first));
        assertTrue(container.indexOfChild(second) >= 0);
        assertSame(second, ColorActivity.currentSticker);
    }
}
