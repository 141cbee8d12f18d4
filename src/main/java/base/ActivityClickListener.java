package base;

import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * Click listener for a screen's own controls; kind 2 is the back button.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityClickListener(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // kind is never read, so every kind takes the back path.
        switch (kind) {
            default:
                // The back button goes the same way as the back key, through the screen's callback.
                activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
