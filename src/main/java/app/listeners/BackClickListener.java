package app.listeners;

import android.view.View;

import com.jalsanex.colorfillgame.activity.ColorDrawListActivity;

/**
 * Click listener built as new BackClickListener(activity, kind). kind 1 is the picture list's
 * header back button, which goes the way of the back key.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object activity;
    public final int kind;

    public BackClickListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((ColorDrawListActivity) activity).getOnBackPressedDispatcher().onBackPressed();
                return;
            // Other kinds ignore the click.
            default:
                break;
        }
    }
}
