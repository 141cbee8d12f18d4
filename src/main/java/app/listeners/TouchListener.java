/*
 * Touch listener with two modes chosen by action. Mode 0 drives taps on the coloring canvas, and
 * any other mode forwards the event to a handler reached through the target's j field. In mode 0,
 * the activity's isReady flag, set by the toolbar's fill button, decides between filling at the
 * touch point and leaving sticker edit mode.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.jalsanex.colorfillgame.activity.ColorActivity;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.h5_2;

import helper.ActivityHelper;

public final class TouchListener implements View.OnTouchListener {
    public final int action;
    public final Object target;

    public TouchListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (action) {
            case 0: {

                // Raw values: a tap reaches onTouchFill on both down and up, and moves are ignored.
                int eventAction = event.getAction();
                if (eventAction == MotionEvent.ACTION_DOWN || eventAction == MotionEvent.ACTION_UP) {
                    ColorActivity colorActivity = (ColorActivity) target;

                    if (colorActivity.isReady) {
                        ActivityHelper.getInstance(colorActivity).handleAction(colorActivity, 2);
                        ColorActivity.onTouchFill(colorActivity, event);
                    } else {
                        if (colorActivity.editingSticker != null) {
                            colorActivity.editingSticker.setInEdit(false);
                        }
                    }
                }
                // Returning true for every event, including DOWN, keeps the rest of the gesture
                // coming to this listener, which the UP branch depends on.
                return true;

            }
            default: {

                h5_2 touchHandler = ((zzt) target).j;
                if (touchHandler != null) {
                    touchHandler.b.zzk(event);
                }
                // Returning false lets the view's own touch handling run as well.
                return false;
            }
        }
    }
}
