package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.jalsanex.colorfillgame.activity.MyWorkActivity;

/**
 * Answer of the gallery's result launcher; kind 3 is MyWorkActivity coming back from the viewer.
 */
public final class WorkResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MyWorkActivity activity;
    public final int kind;

    public WorkResultCallback(MyWorkActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (kind) {
            // The result code and data are never read, so a cancelled viewer also reloads the
            // grid.
            default:
                // The viewer may have edited or deleted the picture, so the grid is read again.
                activity.loadItems();
        }
    }
}
