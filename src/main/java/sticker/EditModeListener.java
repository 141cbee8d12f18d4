/*
 * Keeps the sticker's placement in matrix, which maps bitmap pixels to view pixels; drawing, hit
 * tests and icon positions all derive from it. onTouchEvent picks a gesture on the down event in a
 * set order: delete, flip, scale icon, then the body. Move events then rebuild or shift matrix,
 * and the up event reads the new scale back out. midPoint, downMatrix, moveMatrix, the icons and
 * the paints are not created here and must be assigned before drawing or touching.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture sticker over the drawing: a bitmap that is moved by drag, scaled and turned by its
 * scale icon (between minScale and maxScale of the bitmap size), flipped and deleted by its icons.
 * While in edit mode it shows a border and the icons. It fills its container but takes only the
 * touches that hit the sticker or its icons, so the picture below still gets the others.
 */
public class EditModeListener extends View {
    public PointF midPoint;
    public boolean isMoving, isLocked, showIcons, inEdit = true, flipped;
    public Matrix downMatrix, moveMatrix;
    public final Matrix matrix = new Matrix();
    public float minScale, maxScale, oldRotation, oldDistance, scale = 1f;
    /** 1 drag, 2 scale and turn by the scale icon. */
    public int mode;
    public DrawableSticker currentSticker, deleteIcon, scaleIcon, flipIcon;
    public Rect stickerRect, iconRect, clipRect, tempRect;
    public Paint borderPaint, bitmapPaint, textPaint, fillPaint, outlinePaint;
    public int screenWidth;
    public Bitmap bitmap;
    public OperationListener operationListener;
    /**
     * After mapCorners, holds the x,y pairs of the bitmap's top-left, top-right, bottom-left and
     * bottom-right corners in view coordinates.
     */
    public final float[] corners = new float[8];
    public float lastX, lastY;

    public EditModeListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The first placement: half the screen width wide (within the scale limits), in the middle of a screen-wide square. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        matrix.reset();
        if (bitmap == null) {
            return;
        }
        // Example: screenWidth 1080 and a 270x200 bitmap give fit 2. If the limits allow it, the
        // bitmap becomes 540x400 and is moved by (270, 340) to the centre. minScale and maxScale
        // must be set first, since left at 0 they clamp scale to 0.
        float fit = screenWidth > 0 ? screenWidth / 2f / bitmap.getWidth() : 1f;
        scale = Math.max(minScale, Math.min(maxScale, fit));
        matrix.postScale(scale, scale);
        matrix.postTranslate((screenWidth - bitmap.getWidth() * scale) / 2f, (screenWidth - bitmap.getHeight() * scale) / 2f);
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void mapCorners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] src = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(corners, src);
        // The middle of the top-left to bottom-right diagonal is the sticker's centre under any
        // rotation or flip.
        midPoint.set((corners[0] + corners[6]) / 2f, (corners[1] + corners[7]) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (!inEdit || !showIcons) {
            return;
        }
        mapCorners();
        canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
        canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
        canvas.drawLine(corners[6], corners[7], corners[4], corners[5], borderPaint);
        canvas.drawLine(corners[4], corners[5], corners[0], corners[1], borderPaint);
        int size = 60;
        // Icons sit centred on corners: delete on top-left, flip on top-right, scale on
        // bottom-right. Their rects keep these places for hit tests until the next draw.
        deleteIcon.place(corners[0], corners[1], size);
        flipIcon.place(corners[2], corners[3], size);
        scaleIcon.place(corners[6], corners[7], size);
        deleteIcon.draw(canvas);
        flipIcon.draw(canvas);
        scaleIcon.draw(canvas);
    }

    /** Whether (x, y) lies on the sticker: the point is mapped back into the bitmap. */
    public boolean hits(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        // The test runs in bitmap coordinates, so a turned or flipped sticker is hit only on its
        // own area; points on the edges count as inside.
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || isLocked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentSticker = null;
                if (inEdit && deleteIcon.contains(x, y)) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick(this);
                    }
                    return true;
                }
                if (inEdit && flipIcon.contains(x, y)) {
                    mapCorners();
                    // Mirrors left-right about the centre so the sticker stays in place; flipped
                    // records the parity.
                    matrix.postScale(-1f, 1f, midPoint.x, midPoint.y);
                    flipped = !flipped;
                    invalidate();
                    return true;
                }
                if (inEdit && scaleIcon.contains(x, y)) {
                    mode = 2;
                    currentSticker = scaleIcon;
                    mapCorners();
                    oldDistance = (float) Math.hypot(x - midPoint.x, y - midPoint.y);
                    oldRotation = (float) Math.toDegrees(Math.atan2(y - midPoint.y, x - midPoint.x));
                    // Each move rebuilds from this snapshot rather than compounding on matrix.
                    downMatrix.set(matrix);
                    return true;
                }
                // Returning false on the down event passes the gesture to views below, and this
                // view gets no more events of it.
                if (!hits(x, y)) {
                    return false;
                }
                mode = 1;
                isMoving = true;
                lastX = x;
                lastY = y;
                if (operationListener != null) {
                    operationListener.onEdit(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == 2 && currentSticker == scaleIcon) {
                    float distance = (float) Math.hypot(x - midPoint.x, y - midPoint.y);
                    // Example: scale 1, oldDistance 100 and distance 150 give factor 1.5; with
                    // maxScale 1.2, next is 1.2 and matrix is scaled by 1.2 about the centre.
                    // scale itself stays fixed until release, which fits the rebuild from
                    // downMatrix.
                    float factor = distance / oldDistance;
                    float next = Math.max(minScale, Math.min(maxScale, scale * factor));
                    moveMatrix.set(downMatrix);
                    moveMatrix.postScale(next / scale, next / scale, midPoint.x, midPoint.y);
                    float rotation = (float) Math.toDegrees(Math.atan2(y - midPoint.y, x - midPoint.x));
                    moveMatrix.postRotate(rotation - oldRotation, midPoint.x, midPoint.y);
                    matrix.set(moveMatrix);
                    invalidate();
                } else if (isMoving) {
                    // Shifts by the step since the last event; updating lastX and lastY keeps the
                    // steps from adding up.
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            default:
                if (mode == 2 && currentSticker == scaleIcon) {
                    float[] values = new float[9];
                    matrix.getValues(values);
                    // The length of the mapped x axis gives the scale whatever the rotation or
                    // flip: scale 2 turned 90 degrees leaves MSCALE_X at 0 and MSKEW_Y at 2, so
                    // the result is 2.
                    scale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
                }
                isMoving = false;
                currentSticker = null;
                mode = 1;
                return true;
        }
    }
}
