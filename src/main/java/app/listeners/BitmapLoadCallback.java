/*
 * Glide callback that turns a loaded drawable into the coloring page. It scales the image to fit
 * the activity's screen width and available height while keeping the aspect ratio. It then stores
 * the scaled image as the source bitmap and a mutable copy as the painting bitmap, and sizes and
 * centers the canvas layout to match before showing the copy. Both callbacks return false, so
 * Glide's own handling of the target still runs.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.jalsanex.colorfillgame.activity.ColorActivity;

public final class BitmapLoadCallback implements RequestListener<Drawable> {
    public final ColorActivity activity;

    public BitmapLoadCallback(ColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Failures are not handled here; false leaves Glide to run its usual failure handling for
        // the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable o, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Bitmap srcBitmap = ((BitmapDrawable) o).getBitmap();
        if (srcBitmap != null) {
            ColorActivity activity3 = activity;
            float screenWidth = activity3.screenWidth;
            float availableHeight = activity3.availableHeight;
            float width = srcBitmap.getWidth();
            float height = srcBitmap.getHeight();
            // The smaller ratio makes the whole image fit both limits. Example: screen width 1080,
            // available height 1500 and image 2000x2000 give min(0.54, 0.75) = 0.54, so the result
            // is 1080x1080.
            float scaleFactor2 = Math.min(screenWidth / width, availableHeight / height);

            int scaledWidth = Math.round(width * scaleFactor2);
            int scaledHeight = Math.round(height * scaleFactor2);

            // A new bitmap at the scaled size; the matrix scales the source by the same factor so
            // it fills it exactly, and filtering smooths the resampling.
            Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Matrix matrix = new Matrix();
            matrix.postScale(scaleFactor2, scaleFactor2);
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            canvas.drawBitmap(srcBitmap, matrix, paint);

            activity3.sourceBitmap = bitmap;
            // copy(..., true) makes a separate mutable bitmap, so painting changes paintBitmap
            // while sourceBitmap keeps the scaled original.
            activity3.paintBitmap = bitmap.copy(bitmap.getConfig(), true);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity3.binding.canvasLayout.getLayoutParams();
            // The canvas is centered and sized exactly to the scaled bitmap.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            // Sizing the layout from sourceBitmap keeps canvas pixels and bitmap pixels one to
            // one.
            layoutParams.width = activity3.sourceBitmap.getWidth();
            layoutParams.height = activity3.sourceBitmap.getHeight();
            activity3.binding.canvasLayout.setLayoutParams(layoutParams);
            activity3.binding.canvasLayout.requestLayout();

            activity3.imageView.setImageBitmap(activity3.paintBitmap);
        }
        return false;
    }
}
