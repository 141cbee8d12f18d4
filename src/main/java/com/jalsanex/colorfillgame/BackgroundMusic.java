package com.jalsanex.colorfillgame;

import android.content.Context;
import android.media.MediaPlayer;

import com.jalsanex.colorfillgame.activity.ColorActivity;

import sticker.EditModeListener;
import sticker.OperationListener;

/**
 * The app's background music: one looping player shared by the process, reached through
 * getInstance. Built as new BackgroundMusic(owner, target, kind) it is also a callback whose kind
 * picks the case: 29 the picture stickers' operation listener (owner the colouring screen, target
 * the sticker).
 */
public final class BackgroundMusic implements OperationListener {
    /**
     * Both fields are static: one player serves the whole process, whichever object calls play.
     */
    public static BackgroundMusic instance;
    public static MediaPlayer player;
    public final Object owner;
    public final Object target;
    public final int kind;

    public BackgroundMusic(Object owner, Object target, int kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    /**
     * synchronized stops two threads from each building an instance. Keeping the application
     * context means no Activity is held alive by the singleton.
     */
    public static synchronized BackgroundMusic getInstance(Context context) {
        if (instance == null) {
            instance = new BackgroundMusic(context.getApplicationContext(), null, 0);
        }
        return instance;
    }

    /** Plays sound index of MyApplication.sounds in a loop, in place of the one playing. */
    public static void play(Context context, int index) {
        if (player != null) {
            // The old player is released before the new one is built, so two tracks never overlap
            // and its resources are freed.
            player.release();
            player = null;
        }
        // index must lie within MyApplication.sounds, or get throws IndexOutOfBoundsException.
        SoundModel sound = (SoundModel) MyApplication.sounds.get(index);
        // create answers null when the sound cannot be played.
        player = MediaPlayer.create(context, sound.resId);
        if (player != null) {
            player.setLooping(true);
            player.start();
        }
    }

    /** Hands over to the next step; the music plays on. */
    public final void runNext(Context context, Runnable next) {
        // next runs at once on the calling thread, and context is unused.
        next.run();
    }

    /** A picture sticker's delete icon removes it from the drawing. */
    @Override
    public final void onDeleteClick(EditModeListener sticker) {
        switch (kind) {
            case 29: {
                ColorActivity activity = (ColorActivity) owner;
                activity.binding.stickerContainer.removeView(sticker);
                if (activity.editingSticker == sticker) {
                    // Clearing the reference keeps a removed sticker from being taken out of edit
                    // mode later.
                    activity.editingSticker = null;
                }
                return;
            }
            // Other kinds ignore the delete.
            default:
                break;
        }
    }

    /** A touched picture sticker becomes the only sticker in edit mode. */
    @Override
    public final void onEdit(EditModeListener sticker) {
        switch (kind) {
            case 29: {
                ColorActivity activity = (ColorActivity) owner;
                if (activity.editingSticker != null && activity.editingSticker != sticker) {
                    // The sticker that was editing leaves edit mode first, so only one shows its
                    // handles.
                    activity.editingSticker.setInEdit(false);
                }
                ColorActivity.deselectStickers();
                activity.editingSticker = sticker;
                sticker.setInEdit(true);
                // bringToFront makes this sticker the last child, so it draws above the others and
                // receives touches first.
                sticker.bringToFront();
                return;
            }
            default:
                break;
        }
    }
}
