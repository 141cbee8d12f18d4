package utils;

import android.graphics.RectF;

/** Moves a text sticker's handle with the sticker's rotation. */
public final class RectUtils {
    /** Turns rect's centre by degrees about (cx, cy); the rect keeps its size and is not turned. */
    public static void rotate(RectF rect, float cx, float cy, float degrees) {
        double rad = Math.toRadians(degrees);
        float dx = rect.centerX() - cx, dy = rect.centerY() - cy;
        // Standard rotation about (cx, cy). Because y points down, positive degrees turn clockwise
        // on screen. For example, a centre at (cx+10, cy) turned by 90 lands at (cx, cy+10).
        float x = (float) (cx + dx * Math.cos(rad) - dy * Math.sin(rad));
        float y = (float) (cy + dx * Math.sin(rad) + dy * Math.cos(rad));
        rect.offset(x - rect.centerX(), y - rect.centerY());
    }
}
