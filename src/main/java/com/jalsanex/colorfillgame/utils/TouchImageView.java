package com.jalsanex.colorfillgame.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for the colouring screen: fits the picture into the view, zooms by pinch (up to
 * setMaxZoom) and pans by drag. A touch listener set by the screen still gets every event.
 * imageWidth is the width the picture is shown at before zooming; touchToBitmapCoords maps a
 * touch into that frame, so callers divide by imageWidth / bitmap width to reach bitmap pixels.
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * imageWidth is static: every TouchImageView shares it, and the last one fitted sets it.
     */
    public static float imageWidth;
    public float imageHeight;
    /**
     * baseScale is the fit scale. zoom is measured on top of it, and 1 means fitted.
     */
    public float baseScale = 1f;
    public float zoom = 1f;
    public float maxZoom = 3f;
    public final Matrix imageMatrix = new Matrix();
    public final PointF last = new PointF();
    public View.OnTouchListener userListener;
    public final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // zoom is clamped between 1 and maxZoom, and factor is recomputed so the matrix
                // gets only the allowed part. Example: zoom 2.5, maxZoom 3, gesture 1.5 gives next
                // 3 and an applied factor of 1.2.
                float next = Math.max(1f, Math.min(maxZoom, zoom * factor));
                factor = next / zoom;
                zoom = next;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
        // super is called because this class's own setOnTouchListener only stores the screen's
        // listener.
        super.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees every event, so a pinch is tracked even in the middle of a
                // drag.
                scaleDetector.onTouchEvent(event);
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    last.set(event.getX(), event.getY());
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && zoom > 1f && !scaleDetector.isInProgress()) {
                    imageMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(imageMatrix);
                    last.set(event.getX(), event.getY());
                }
                if (userListener != null) {
                    // The screen's listener return value is ignored.
                    userListener.onTouch(v, event);
                }
                // Returning true always consumes the event, so this view receives the rest of the
                // gesture.
                return true;
            }
        });
    }

    public void setMaxZoom(float max) {
        this.maxZoom = max;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        this.userListener = listener;
    }

    /** Keeps the zoom and pan when the same picture is set again after a fill. */
    @Override
    public void setImageDrawable(Drawable drawable) {
        Drawable old = getDrawable();
        // Only a drawable of the same intrinsic size keeps the matrix. Any other size refits and
        // resets the zoom.
        boolean sameSize = old != null && drawable != null && old.getIntrinsicWidth() == drawable.getIntrinsicWidth()
                && old.getIntrinsicHeight() == drawable.getIntrinsicHeight();
        super.setImageDrawable(drawable);
        if (!sameSize) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any view size change refits the picture and resets the zoom.
        fitImage();
    }

    /** Centres the picture at the largest scale that shows all of it, zoom back to 1. */
    public void fitImage() {
        Drawable drawable = getDrawable();
        // This is skipped before layout or without a sized drawable, which avoids a division by
        // zero below.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth(), dh = drawable.getIntrinsicHeight();
        // Example: a 1000x500 picture in a 500x500 view gives baseScale 0.5, a shown size of
        // 500x250, and a shift down of 125.
        baseScale = Math.min(getWidth() / dw, getHeight() / dh);
        zoom = 1f;
        imageWidth = dw * baseScale;
        imageHeight = dh * baseScale;
        imageMatrix.setScale(baseScale, baseScale);
        imageMatrix.postTranslate((getWidth() - imageWidth) / 2f, (getHeight() - imageHeight) / 2f);
        setImageMatrix(imageMatrix);
    }

    /** A view point as a point of the unzoomed shown picture; clip keeps it inside the picture. */
    public PointF touchToBitmapCoords(float x, float y, boolean clip) {
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The inverse gives drawable pixels, and baseScale turns them into the unzoomed shown
        // frame. Example: baseScale 0.5 maps drawable x 400 to 200.
        float px = point[0] * baseScale, py = point[1] * baseScale;
        if (clip) {
            px = Math.min(Math.max(px, 0f), imageWidth);
            py = Math.min(Math.max(py, 0f), imageHeight);
        }
        return new PointF(px, py);
    }
}
