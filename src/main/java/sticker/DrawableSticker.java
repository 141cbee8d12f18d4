package sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * One control icon of a picture sticker (delete, scale, flip): a drawable drawn into rect, which
 * also answers whether a touch hit the icon.
 */
public final class DrawableSticker {
    public final Drawable drawable;
    public final Rect rect = new Rect();

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    /** Places the icon as a square of side size centred on (x, y). */
    public final void place(float x, float y, int size) {
        // Example: (100, 50) with size 60 gives the rect 70, 20, 130, 80. An odd size loses a
        // pixel, since size / 2 is integer division.
        rect.set((int) x - size / 2, (int) y - size / 2, (int) x + size / 2, (int) y + size / 2);
    }

    public final void draw(Canvas canvas) {
        // A null drawable draws nothing, but rect still answers contains.
        if (drawable != null) {
            drawable.setBounds(rect);
            drawable.draw(canvas);
        }
    }

    public final boolean contains(float x, float y) {
        // Touch coordinates are truncated to whole pixels before the test.
        return rect.contains((int) x, (int) y);
    }
}
