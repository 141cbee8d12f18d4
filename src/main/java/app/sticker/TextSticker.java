/*
 * A View that draws multi-line text inside a rounded box the user can drag, scale and rotate, with
 * delete, scale and edit handles at three corners. onDraw splits the text into lines and draws the
 * rotated background, then drawText measures the lines, rebuilds frame from the offset, padding
 * and scale, and paints the text; the handle rects are then placed on the new frame's corners.
 * onTouch picks a touchMode on ACTION_DOWN (3 drag, 4 scale and rotate, 5 delete, 6 edit, 2 idle)
 * and ACTION_MOVE updates offsetX, offsetY, scale or rotation. The static
 * ColorActivity.currentSticker is shared between stickers and the activity.
 */
package app.sticker;

import sticker.EditModeListener;
import utils.RectUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.jalsanex.colorfillgame.activity.ColorActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * “文字贴纸”在画面上的展示，可以进行移动、缩放，另外编辑区域有一个删除按钮，点击可以把该贴纸在画面上删除
 */
public final class TextSticker extends View implements View.OnTouchListener {

    //绘制字体的图层、贴纸的背景图层
    public TextPaint textPaint;
    public Paint backPaint;

    //真正的文字内容
    public String text;
    //圆角半径
    public static int cornerRadius = 10;

    //贴纸的外框
    public RectF frame;
    //记录内容区域矩阵最小外框
    public Rect textBounds;
    //内容分行列表
    public ArrayList lines;

    //是否需要初始化位置
    public boolean needsInit;
    /**
     * Scratch point reused on ACTION_DOWN to hold the touch mapped back into the sticker's
     * unrotated frame.
     */
    public Point touchPoint;

    //有没有点击
    public boolean selected;

    //有关删除位图
    public Bitmap deleteBitmap;
    //有关删除rect
    public RectF deleteRect;
    //拖拉位图
    public Bitmap scaleBitmap;
    /**
     * Bottom-right handle; dragging it scales and rotates the sticker.
     */
    public RectF scaleRect;
    //编辑的位图
    public Bitmap editBitmap;
    //编辑的rect
    public RectF editRect;
    /**
     * Source rectangles for the three handle bitmaps; a null source makes drawBitmap use the whole
     * bitmap.
     */
    public Rect deleteSrc, scaleSrc, editSrc;

    //画布原始位置对应的x轴起始位移
    public int offsetX;
    //画布原始位置对应的y轴起始位移
    public int offsetY;
    //位移缩放参数
    public float scale;
    //设置贴纸旋转角度
    public float rotation;
    //触摸模式
    public int touchMode;
    //镶边的画笔
    public Paint outlinePaint;
    /**
     * Previous pointer position, from which ACTION_MOVE takes its per-event delta.
     */
    public float lastX;
    public float lastY;

    //上下文
    public Context context;
    /**
     * The constructor assigns no fields, so the paints, rects, bitmaps, lines list and touchPoint
     * must be set before the view is measured, drawn or touched.
     */
    public TextSticker(Context context) {
        super(context);
    }

    @Override
    //当视图需要绘制它自己的内容时调用
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no text nothing is drawn, not even the handles.
        if(TextUtils.isEmpty(this.text)){
            return;
        }
        //判断是否有文本内容
        if(!TextUtils.isEmpty(this.text)) {
            //lines用于存储文本内容分行列表
            lines.clear();
            //将文字单位以"\n"作为分隔符，且格式为String[]，循环每一行添加到list集合
            Collections.addAll(lines, this.text.split("\n"));
        }

        //保存画布状态
        canvas.save();
        //绕frame中间旋转 ｜旋转的角度 （float）｜
        canvas.rotate(rotation, frame.centerX(), frame.centerY());
        /****************画圆角矩形****************/
        canvas.drawRoundRect(frame, (float)cornerRadius, (float)cornerRadius, backPaint);
        //回到初始位置
        canvas.restore();
        // Background drawing above used frame as it stood before this call; drawText now rebuilds
        // frame, and the handle placement below uses that new frame.
        this.drawText(canvas, this.offsetX, offsetY, this.scale, this.rotation, lines);

        //小球的位置
        int halfSize = (int)deleteRect.width() >> 1;
        //重新设置按钮的位置
        deleteRect.offsetTo(frame.left - (float)halfSize, frame.top - (float)halfSize);
        // Scale handle sits on the bottom-right corner, edit handle on the bottom-left.
        scaleRect.offsetTo(frame.right - (float)halfSize, frame.bottom - (float)halfSize);
        editRect.offsetTo(frame.left - (float)halfSize, frame.bottom - (float)halfSize);

        //让按钮跟随贴纸绕中心旋转
        RectUtils.rotate(deleteRect, frame.centerX(), frame.centerY(), rotation);
        RectUtils.rotate(scaleRect, frame.centerX(), frame.centerY(), rotation);
        RectUtils.rotate(editRect, frame.centerX(), frame.centerY(), rotation);
        // Outline and handles appear only while selected; the outline uses the same rotation as
        // the background.
        if(selected) {
            canvas.save();
            canvas.rotate(rotation, frame.centerX(), frame.centerY());
            canvas.drawRoundRect(frame, (float)cornerRadius, (float)cornerRadius, outlinePaint);
            canvas.restore();
            canvas.drawBitmap(deleteBitmap, deleteSrc, deleteRect, (Paint)null);
            canvas.drawBitmap(scaleBitmap, scaleSrc, scaleRect, (Paint)null);
            canvas.drawBitmap(editBitmap, editSrc, editRect, (Paint)null);
            // While the sticker is selected, every redraw switches the activity's editing listener
            // out of edit mode.
            if(this.context != null && this.context instanceof ColorActivity) {
                EditModeListener editListener = ((ColorActivity)this.context).editingSticker;
                if(editListener != null) {
                    editListener.setInEdit(false);
                }
            }

        }
    }

    //1.测量宽高：接下来我们来看看onMeasure()，它会在onLayout()之前回调，我们可以在这里面通过MeasureSpec获取控件的宽高值。
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // needsInit is consumed once: the first measure after it is set puts the text a quarter
        // in, e.g. 800x1200 gives offset (200, 300), and resets rotation and scale.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(needsInit){
            //如果需要初始化，就不需要初始化了
            needsInit = false;
            //重制画布位置
            this.offsetX = this.getMeasuredWidth() / 4;
            this.offsetY = this.getMeasuredHeight() / 4;
            //重置旋转
            this.rotation = 0.0F;
            //重置缩放位置
            this.scale = 1.0F;
            // Emptied here; onDraw refills it from text.
            lines.clear();
        }


    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only a sticker already selected by an earlier event moves to the front and becomes
        // ColorActivity.currentSticker; the cast assumes v is this sticker.
        if(selected) {
            //将这个view放到前面
            v.bringToFront();
            ColorActivity.currentSticker = (TextSticker)v;
        }
        // The result of onTouchEvent is the default return value; most cases below overwrite it.
        boolean isTouch = this.onTouchEvent(event);
        int action = event.getAction();
        float touchX = event.getX();
        float touchY = event.getY();
        //先将点击对象设为当前的frame
        RectF touchRect = frame;
        Point point = touchPoint;
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                //如果触点在删除红点范围内
                if(deleteRect.contains(touchX, touchY)) {
                    selected = true;
                    touchMode = 5;
                } else if(editRect.contains(touchX, touchY)) {
                    selected = true;
                    touchMode = 6;
                } else if(scaleRect.contains(touchX, touchY)) {
                    selected = true;
                    touchMode = 4;
                    // The drag starts from the handle centre, not the finger, so the first move
                    // delta is measured from that centre.
                    lastX = scaleRect.centerX();
                    lastY = scaleRect.centerY();
                    isTouch = true;
                } else {
                    // Rotates the touch by -rotation about the frame centre: at rotation 90, a
                    // touch 10 px right of centre maps to 10 px above it, which can then be tested
                    // against the axis-aligned frame.
                    point.set((int)touchX, (int)touchY);
                    float degrees = -rotation;
                    //frame的中心位置
                    float centerX = touchRect.centerX();
                    float centerY = touchRect.centerY();
                    float sin = (float)Math.sin(Math.toRadians((double)degrees));
                    float cos = (float)Math.cos(Math.toRadians((double)degrees));
                    float newX = (float)point.x - centerX;
                    float newY = (float)point.y - centerY;
                    //把触点反向旋转回未旋转的坐标系
                    point.set((int)(newX * cos + centerX - newY * sin), (int)(newX * sin + (newY * cos + centerY)));
                    if(touchRect.contains((float)point.x, (float)point.y)) {
                        selected = true;
                        touchMode = 3;
                        lastX = touchX;
                        lastY = touchY;
                        isTouch = true;
                    } else {
                        // A touch outside the body deselects and redraws; touchMode keeps its
                        // previous value.
                        selected = false;
                        invalidate();
                    }
                }
                // Mode 5 comes from a hit on the delete handle; it removes this sticker from the
                // container and drops back to mode 2 right away.
                if(touchMode == 5) {
                    touchMode = 2;
                    ColorActivity activity = (ColorActivity)this.context;
                    activity.binding.stickerContainer.removeView(this);
                    // The static reference is cleared only if it points at this sticker, so
                    // another current sticker is left in place.
                    if(ColorActivity.currentSticker == this) {
                        ColorActivity.currentSticker = null;
                    }

                    invalidate();
                } else if(touchMode == 6) {
                    // The edit fields handed to the activity come from
                    // ColorActivity.currentSticker, which need not be this view.
                    if(context != null && context instanceof ColorActivity) {
                        ColorActivity activity = (ColorActivity)this.context;
                        if(ColorActivity.currentSticker != null) {
                            int textColor = ColorActivity.currentSticker.getTextColor();
                            int backTextColor = ColorActivity.currentSticker.getBackTextColor();
                            Typeface typeface = ColorActivity.currentSticker.getTypeFace();
                            String text = ColorActivity.currentSticker.getText();
                            activity.stickerTextColor = textColor;
                            activity.stickerText = text;
                            activity.typeface = typeface;
                            activity.stickerBackColor = backTextColor;
                            activity.showEditFragment(true);
                        }
                    }

                    // Back to idle so later moves in this gesture neither drag nor scale.
                    touchMode = 2;
                    selected = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting keeps the sticker selected, so its handles stay visible, and reports the
                // event as not consumed.
                touchMode = 2;
                selected = true;
                isTouch = false;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                //移动中
                if(touchMode == 3) {
                    float dx = touchX - lastX;
                    float dy = touchY - lastY;
                    offsetX = (int)((float)offsetX + dx);
                    offsetY = (int)((float)offsetY + dy);
                    invalidate();
                    lastX = touchX;
                    lastY = touchY;
                } else if(touchMode == 4) {
                    //这个是点了四周小球的移动方式（采用两点构成直线和新超边的夹角，来控制旋转，保证的是夹角的最邻边长还有原始角度）
                    float dx = touchX - lastX;
                    float dy = touchY - lastY;
                    //frame的中心位置
                    float centerX = touchRect.centerX();
                    float centerY = touchRect.centerY();
                    //涉及到锚点的位置
                    float scaleX = scaleRect.centerX();
                    float scaleY = scaleRect.centerY();
                    float v1X = scaleX - centerX;
                    float v1Y = scaleY - centerY;
                    float v2X = dx + scaleX - centerX;
                    float v2Y = dy + scaleY - centerY;
                    float lenV1 = (float)Math.sqrt((double)(v1X *v1X+v1Y* v1Y));
                    float lenV2 = (float)Math.sqrt((double)(v2X * v2X + v2Y * v2Y));
                    float scaleProp = lenV2 / lenV1;
                    scale *= scaleProp;
                    //防止缩得太小
                    if(frame.width() * scale < 70.0F) {
                        scale /= scaleProp;
                    } else {
                        // Rounding can push the cosine slightly outside [-1, 1]; then acos is not
                        // called and rotation is left unchanged.
                        double cosAngle = (double)((v1X * v2X + v1Y * v2Y)/(lenV1 * lenV2));
                        //保证acos的参数在有效范围内
                        if(!(cosAngle > 1.0D) && !(cosAngle < -1.0)) {
                            //向量的叉乘
                            boolean positive = (v1X * v2Y - v1Y * v2X) > 0.0F ? true : false;
                            int direction = positive ? 1 : -1;
                            //由两点构成直线和新超边的夹角，来控制旋转
                            float rotationProp = (float)direction * (float)Math.toDegrees(Math.acos(cosAngle));
                            rotation += rotationProp;
                        }
                    }
                    invalidate();
                    // From here on the delta is taken from the finger's previous position.
                    lastX = touchX;
                    lastY = touchY;
                }
                // Every move reports the event as consumed, including in idle mode.
                isTouch = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture deselects the sticker and redraws it without handles.
                selected = false;
                isTouch = false;
                invalidate();
                break;
            default:
                break;
        }
        return isTouch;
    }

    /**
     * Called from onDraw with offsetX, offsetY, scale, rotation and the same lines list; rebuilds
     * frame as a side effect.
     */
    private final void drawText(Canvas canvas, int startX, int startY, float scaleValue, float angle, ArrayList textLines) {
        //原始文字的观察框(测量文字宽高时使用)
        Rect rect;
        if (this.lines != null && this.lines.size() != 0) {
            this.textBounds.set(0, 0, 0, 0);
            rect= new Rect();
            //获取文本属性类
            Paint paint  = this.textPaint;
            //获取文本字体的测量
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            //算一下行高
            int metricsHeight = Math.abs(fontMetrics.top) + Math.abs(fontMetrics.bottom);
            int lineHeight = Math.abs(metricsHeight);
            int index = 0;
            //遍历所有行，计算文字框的整体宽高
            for(int count = textLines.size(); index < count; ++index) {
                String line = (String)textLines.get(index);
                paint.getTextBounds(line, 0, line.length(), rect);
                // A blank line measures zero height, so it is given a full line height and still
                // takes up space.
                if (rect.height() <= 0) {
                    rect.set(0, 0, 0, lineHeight);
                }

                Rect bounds = this.textBounds;
                int left = bounds.left;
                int top = bounds.top;
                int right = bounds.right;
                int bottom = bounds.bottom;
                // Width becomes the widest line, since left stays 0 until the offset is applied;
                // height adds the larger of the line's height and lineHeight.
                bounds.set(left, top, bounds.width() <= rect.width() ? rect.width() + left : right, bottom + Math.max(rect.height(), lineHeight));
            }

            // Moves the measured box to the sticker's position.
            this.textBounds.offset(startX, startY);
            // Adds 27 px of padding on each side: with offset (200,300), bounds (200,300,320,372)
            // become frame (173,273,347,399), 174 by 126.
            this.frame.set((float)(this.textBounds.left - 27), (float)(this.textBounds.top - 27), (float)(this.textBounds.right + 27), (float)(this.textBounds.bottom + 27));
            float width = this.frame.width();
            float height = this.frame.height();
            // Grows frame evenly about its centre to match the scaled text: at scale 1.5 a width
            // of 174 gains 43.5 per side.
            float dx = (scaleValue * width - width) / (float)2;
            float dy = (scaleValue * height - height) / (float)2;
            this.frame.left -= dx;
            this.frame.top -= dy;
            this.frame.right += dx;
            this.frame.bottom += dy;
            //按缩放比例和旋转角度变换画布
            canvas.save();
            // Text is drawn in unscaled coordinates and the canvas scales and rotates it about the
            // frame centre.
            canvas.scale(scaleValue, scaleValue, this.frame.centerX(), this.frame.centerY());
            canvas.rotate(angle, this.frame.centerX(), this.frame.centerY());

            //第一行文字的基线位置
            startY += lineHeight >> 1;
            startY += 27;
            int num = 0;
            //文本按量，一行一行的绘制
            for(int count = textLines.size(); num < count; ++num) {
                String line = (String)textLines.get(num);
                int x = startX;
                int y = startY;
                //绘制文字
                canvas.drawText(line, x, y, paint);
                //下一行
                startY += lineHeight;
            }

            canvas.restore();
        }
    }

    //这些是控制文字图层的属性的
    //设置显示的字串
    public void setText(String value) {
        // Only stores the string; onDraw splits it into lines.
        this.text = value;
        this.invalidate();
    }
    //获取显示的文本
    public String getText(){
        return this.text;
    }
    //设置文字图层的颜色
    public void setTextColor(int color) {
        this.textPaint.setColor(color);
        this.invalidate();
    }
    //获取文字图层的颜色
    public int getTextColor() {
        // With no paint set, this reports white text and, below, a transparent background.
        return this.textPaint != null?this.textPaint.getColor():Color.WHITE;
    }
    //获取背景填色的颜色
    public int getBackTextColor() {
        return this.backPaint != null?this.backPaint.getColor():Color.TRANSPARENT;
    }
    //设置背景图层的颜色
    public void setBackTextColor(int color) {
        this.backPaint.setColor(color);
        this.invalidate();
    }
    //设置斜体
    public void setItalicValue(boolean italic) {
        // Each call builds a new typeface from the current one with the requested style.
        if(italic) {
            //改成斜体
            this.textPaint.setTypeface(Typeface.create(this.textPaint.getTypeface(), Typeface.ITALIC));
            //重绘
            this.invalidate();
        } else {
            //恢复正常字体
            this.textPaint.setTypeface(Typeface.create(this.textPaint.getTypeface(), Typeface.NORMAL));
            this.invalidate();
        }
    }
    //设置下划线
public void setUnderline(boolean underline) {
    this.textPaint.setUnderlineText(underline);
    this.invalidate();
}
    //设置描边
    public void setoutline(boolean outline) {
        if(outline) {
            // Outline mode draws strokes 2 px wide instead of filled glyphs.
            this.textPaint.setStyle(Paint.Style.STROKE);
            this.textPaint.setStrokeWidth(2.0F);
            this.invalidate();
        } else {
            Paint paint = this.textPaint;
            paint.setColor(paint.getColor());
            this.textPaint.setStyle(Paint.Style.FILL);
            this.invalidate();
        }

    }
    //获取字体样式
    public Typeface getTypeFace() {
        return this.textPaint.getTypeface();
    }
    //设置字体样式
    public void setTypefaceN(Typeface typeface) {
        // Replaces the whole typeface, so any italic set earlier through setItalicValue is lost.
        this.textPaint.setTypeface(typeface);
        this.invalidate();
    }
}
