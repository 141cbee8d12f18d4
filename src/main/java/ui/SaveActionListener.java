package ui;

import android.content.Intent;
import android.view.View;

import com.jalsanex.colorfillgame.activity.MyWorkActivity;
import com.jalsanex.colorfillgame.activity.SaveActivity;

import app.listeners.HomeClickListener;

/**
 * The save screen's navigation buttons: kind 0 back, 1 gallery (MyWorkActivity), 2 home.
 */
public final class SaveActionListener implements View.OnClickListener {
    public final SaveActivity activity;
    public final int kind;

    public SaveActionListener(SaveActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Same as the back key: BackPressCallback kind 5 closes the screen.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // The save screen stays below the gallery, so back returns to it.
                activity.startActivity(new Intent(activity, MyWorkActivity.class));
                return;
            // default covers kind 2 and any other value. It goes home exactly as HomeClickListener
            // does on its own.
            default:
                new HomeClickListener(activity).onClick(view);
        }
    }
}
