/*
 * Runnable whose work is chosen by kind; only kind 13 does anything, and every other kind returns
 * without effect. Kind 13 swaps the list screen's spinner for the filled grid: it hides the
 * progress bar, attaches the activity's layout manager and sets a DrawListAdapter over value. It
 * touches views, so it must run on the main thread.
 */
package ui;

import android.view.View;

import com.jalsanex.colorfillgame.ColoringDrawModel;
import com.jalsanex.colorfillgame.activity.ColorDrawListActivity;
import com.jalsanex.colorfillgame.adapter.DrawListAdapter;

import java.util.ArrayList;

/**
 * Runnable built as new PictureListRunnable(kind, owner, value). kind 13 puts the picture list into
 * its grid.
 */
public final class PictureListRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;

    public PictureListRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (kind) {
            case 13: {
                ColorDrawListActivity activity = (ColorDrawListActivity) owner;
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.recyclerDraws.setLayoutManager(activity.layoutManager);
                // The cast is unchecked: a value that is not a list of ColoringDrawModel fails
                // only later, when the adapter reads an element.
                activity.binding.recyclerDraws.setAdapter(new DrawListAdapter(activity, (ArrayList<ColoringDrawModel>) value));
                return;
            }
            default:
                break;
        }
    }
}
