package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.media.MediaPlayer;

import com.jalsanex.colorfillgame.MyApplication;
import com.jalsanex.colorfillgame.SoundModel;
import com.jalsanex.colorfillgame.activity.ColorActivity;

import sticker.EditModeListener;
import sticker.OperationListener;

/**
 * The app's background music: one looping player g shared by the process, reached through y.
 * Built as new c2_2(a, b, kind) it is also a callback whose kind picks the case: 29 the picture
 * stickers' operation listener (a the colouring screen, b the sticker).
 */
public final class c2_2 implements OperationListener {
    public static c2_2 instance;
    public static MediaPlayer g;
    public final Object a;
    public final Object b;
    public final int kind;

    public c2_2(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    public static synchronized c2_2 y(Context context) {
        if (instance == null) {
            instance = new c2_2(context.getApplicationContext(), null, 0);
        }
        return instance;
    }

    /** Plays sound index of MyApplication.sounds in a loop, in place of the one playing. */
    public static void I(Context context, int index) {
        if (g != null) {
            g.release();
            g = null;
        }
        SoundModel sound = (SoundModel) MyApplication.sounds.get(index);
        // create answers null when the sound cannot be played.
        g = MediaPlayer.create(context, sound.resId);
        if (g != null) {
            g.setLooping(true);
            g.start();
        }
    }

    /** Hands over to the next step; the music plays on. */
    public final void N(Context context, Runnable next) {
        next.run();
    }

    /** A picture sticker's delete icon removes it from the drawing. */
    @Override
    public final void onDeleteClick(EditModeListener sticker) {
        switch (kind) {
            case 29: {
                ColorActivity activity = (ColorActivity) a;
                activity.binding.stickerContainer.removeView(sticker);
                if (activity.drawingView == sticker) {
                    activity.drawingView = null;
                }
                return;
            }
            default:
                break;
        }
    }

    /** A touched picture sticker becomes the only sticker in edit mode. */
    @Override
    public final void onEdit(EditModeListener sticker) {
        switch (kind) {
            case 29: {
                ColorActivity activity = (ColorActivity) a;
                if (activity.drawingView != null && activity.drawingView != sticker) {
                    activity.drawingView.setInEdit(false);
                }
                ColorActivity.deselectStickers();
                activity.drawingView = sticker;
                sticker.setInEdit(true);
                sticker.bringToFront();
                return;
            }
            default:
                break;
        }
    }
}
