package helper;

import android.content.Context;
import android.media.MediaPlayer;

import com.jalsanex.colorfillgame.ColoringDrawModel;
import com.jalsanex.colorfillgame.R;
import com.jalsanex.colorfillgame.activity.ColorDrawListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import realtime.DataSnapshot;
import realtime.ValueEventListener;
import storage.DrawStore;

/**
 * The app's tap sounds, one shared instance (getInstance); sound 1 is a button click, 2 a fill.
 * Built as new ActivityHelper(target, kind) it is also a callback whose kind picks the case.
 */
public final class ActivityHelper implements ValueEventListener, Runnable {
    /**
     * Null until getInstance runs. It holds the application context, so no activity is kept alive.
     */
    public static ActivityHelper instance;
    public Object mediaPlayer;
    public final Object target;
    /**
     * 0 for the shared sound instance, 20 for the picture list fetch, 22 for the share-us close
     * icon.
     */
    public final int kind;

    public ActivityHelper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public static ActivityHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityHelper(context.getApplicationContext(), 0);
        }
        return instance;
    }

    public final void handleAction(Context context, int sound) {
        // One player at a time: the previous sound is released before the next starts.
        if (mediaPlayer != null) {
            ((MediaPlayer) mediaPlayer).release();
            // The field is cleared first, so if create fails the field holds no released player.
            mediaPlayer = null;
        }
        // Any sound other than 2 plays the click.
        MediaPlayer player = MediaPlayer.create(context, sound == 2 ? R.raw.tap_fill : R.raw.tap_click);
        // create answers null when the sound cannot be played.
        if (player != null) {
            mediaPlayer = player;
            player.start();
        }
    }

    /** The colouring toolbar's click sound, called by this name. */
    public final void showInterstitial(Context context, int sound) {
        handleAction(context, sound);
    }

    @Override
    public final void run() {
        // Every kind returns without acting; kind 22 is listed only to mark its caller.
        switch (kind) {
            case 22:
                // The share-us dialog's close icon: the dialog is already closed and the home
                // screen stays as it is.
                return;
            default:
                break;
        }
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        switch (kind) {
            case 20: {
                // The picture list's fetch: the records are cached with today's date, so the list
                // is fetched again only on a later day, then shown.
                ColorDrawListActivity activity = (ColorDrawListActivity) target;
                ArrayList<ColoringDrawModel> list = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    ColoringDrawModel model = child.getValue(ColoringDrawModel.class);
                    // A child that does not map to a ColoringDrawModel is skipped, so the list may
                    // be shorter than the snapshot.
                    if (model != null) {
                        list.add(model);
                    }
                }
                // The day is formatted as day, month and year separated by spaces. The cache is
                // written before the list is shown.
                DrawStore.save(activity, list, new SimpleDateFormat("dd MM yyyy").format(Calendar.getInstance().getTime()));
                activity.displayDrawList(list);
                return;
            }
            default:
                break;
        }
    }
}
