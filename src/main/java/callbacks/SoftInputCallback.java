package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.sticker.TextEditFragment;

/**
 * Completion callback built as new SoftInputCallback(owner, kind). kind 3 ends the home screen's
 * in-app review request (owner the review manager factory). kind 4 hears the soft keyboard open
 * and close under the text sticker editor (owner the TextEditFragment).
 */
public final class SoftInputCallback implements OnCompleteListener {
    public final Object owner;
    public final int kind;

    public SoftInputCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        // On success the task's result is not read.
        switch (kind) {
            case 3:
                // Without a store the request fails; the home screen carries on either way.
                if (!task.isSuccessful()) {
                    // The failure is only logged with its exception. Nothing is shown to the user.
                    Log.w("Review", "review flow not available", task.getException());
                }
                return;
            default:
                break;
        }
    }

    /**
     * This is not part of OnCompleteListener. Kind 3 ignores it, just as kind 4 ignores
     * onComplete.
     */
    public final void onVisibilityChanged(boolean isOpen) {
        switch (kind) {
            case 4:
                // The editor's keyboard button hides or shows the keyboard by this flag.
                ((TextEditFragment) owner).keyboardVisible = isOpen;
                return;
            default:
                break;
        }
    }
}
