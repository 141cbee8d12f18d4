/*
 * Handles a tap on a sticker row: stores the tapped position as the adapter's selection, clears
 * the activity's current selection and refreshes its picture list, then decodes the matching
 * picture into a bitmap. The bitmap goes into a newly built EditModeListener view that is
 * configured field by field (matrices, scale limits, paints, control icons). Once configured, the
 * view gets the bitmap and an operation listener, is added full size to the activity's sticker
 * container and becomes the activity's editingSticker. The adapter's host must be a RewardCallback
 * whose target is a ColorActivity.
 */
package colorfill.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsanex.colorfillgame.activity.ColorActivity;
import com.jalsanex.colorfillgame.BackgroundMusic;

import androidx.core.content.ContextCompat;

import callbacks.RewardCallback;
import sticker.DrawableSticker;
import sticker.EditModeListener;

public final class StickerClickListener implements View.OnClickListener
{
    public final PaletteAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final SingleImageHolder viewHolder;

    public StickerClickListener(PaletteAdapter adapter,
                                RecyclerView.ViewHolder holder,
                                SingleImageHolder viewHolder)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view)
    {
        // getBindingAdapterPosition gives NO_POSITION (-1) while the list waits for its next
        // layout; such a tap has no row, so it adds nothing.
        int posi = holder.getBindingAdapterPosition();
        if (posi == RecyclerView.NO_POSITION)
        {
            return;
        }
        // Stores the selection that onBindViewHolder compares against in sticker mode.
        adapter.positionSelect = posi;
        RewardCallback host = (RewardCallback) adapter.host;

        ColorActivity activity_ = (ColorActivity) host.target;
        ColorActivity.resetSelection(activity_);
        RecyclerView.Adapter adapter1 = activity_.pictureAdapter;
        // pictureAdapter may be null, in which case the refresh is skipped.
        if (adapter1 != null)
        {
            adapter1.notifyDataSetChanged();
        }

        // posi indexes pictureIds, so that array needs an entry for every row of the adapter;
        // BitmapFactory returns null for a resource it cannot decode.
        final Bitmap bitmapForHow = BitmapFactory.decodeResource(
            activity_.getResources(), activity_.pictureIds[posi]);
        ColorActivity activity = (ColorActivity) host.target;
        activity.getClass();
        Context context = activity.getApplicationContext();
        // The sticker view is built with the application context, not the activity.
        EditModeListener s = new EditModeListener(context, null);
        s.midPoint = new PointF();
        s.isMoving = false;
        s.isLocked = false;
        s.downMatrix = new Matrix();
        s.showIcons = true;
        s.minScale = 0.3f;
        s.maxScale = 1.2f;
        s.mode = 1;
        s.moveMatrix = new Matrix();
        s.oldRotation = 0.0f;
        // No sticker is current yet; setBitmap supplies the content below.
        s.currentSticker = null;
        s.stickerRect = new Rect();
        s.iconRect = new Rect();
        s.clipRect = new Rect();
        s.tempRect = new Rect();
        s.borderPaint = new Paint();
        // Border paint: a 2-pixel anti-aliased blue stroke.
        s.borderPaint.setColor(Color.parseColor("#3498DB"));
        s.borderPaint.setAntiAlias(true);
        s.borderPaint.setDither(true);
        s.borderPaint.setStyle(Paint.Style.STROKE);
        s.borderPaint.setStrokeWidth(2.0f);
        // Smooth scaling of the sticker bitmap.
        s.bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        s.bitmapPaint.setAntiAlias(true);
        s.bitmapPaint.setFilterBitmap(true);
        s.bitmapPaint.setDither(true);
        s.textPaint = new Paint();
        s.textPaint.setTextSize(100.0f);
        s.textPaint.setAntiAlias(true);
        s.textPaint.setColor(Color.RED);
        s.fillPaint = new Paint();
        s.fillPaint.setAntiAlias(true);
        s.fillPaint.setFilterBitmap(true);
        s.fillPaint.setDither(true);
        s.fillPaint.setStrokeWidth(2.0f);
        // Fill and outline colours come from colour resources.
        s.fillPaint.setColor(s.getResources().getColor(2131100501));
        s.outlinePaint = new Paint();
        s.outlinePaint.setAntiAlias(true);
        s.outlinePaint.setStrokeWidth(2.0f);
        s.outlinePaint.setStyle(Paint.Style.STROKE);
        s.outlinePaint.setColor(s.getResources().getColor(2131099755));
        // Delete, scale and flip controls are each wrapped as a DrawableSticker.
        s.deleteIcon = new DrawableSticker(ContextCompat.getDrawable(s.getContext(), 2131231106));
        s.scaleIcon = new DrawableSticker(ContextCompat.getDrawable(s.getContext(), 2131231108));
        s.flipIcon = new DrawableSticker(ContextCompat.getDrawable(s.getContext(), 2131231109));
        // Screen width in pixels is stored on the view.
        s.screenWidth = s.getResources().getDisplayMetrics().widthPixels;
        // setBitmap and setOperationListener come only after every field above is assigned, so the
        // view is fully configured before it gets its content.
        s.setBitmap(bitmapForHow);
        // The operation listener is a BackgroundMusic built from the activity, this view and the
        // value 29.
        s.setOperationListener(new BackgroundMusic(activity, s, 29));
        // MATCH_PARENT in both directions makes the sticker view cover the whole container.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        activity.binding.stickerContainer.addView(s, layoutParams);
        // Only the latest sticker is kept in editingSticker; earlier ones stay in the container.
        activity.editingSticker = s;
        // The static notification follows the editingSticker assignment, so the new sticker is
        // already in place when it runs.
        ColorActivity.onStickerAdded();
    }
}
