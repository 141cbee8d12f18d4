/*
 * One listener type serves two click sources, and kind decides how the two untyped fields are
 * read. For kind 0 they are the start activity and its bottom sheet dialog. For any other kind
 * they are a Snackbar and the listener its action should run.
 */
package app.listeners;

import android.Manifest;
import android.view.View;

import com.jalsanex.colorfillgame.activity.StartActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A single class that handles two click cases:
 *
 *   case 0 → Bottom sheet button that requests POST_NOTIFICATIONS
 *   other  → Snackbar action callback
 */
public final class PermissionDialogClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * The casts in onClick throw ClassCastException if these objects do not match the kind.
     */
    public final Object first;
    public final Object second;

    public PermissionDialogClickListener(int kind, Object a, Object b) {
        this.kind = kind;
        this.first = a;
        this.second = b;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {

            case 0:
                StartActivity activity0 =
                        (StartActivity) first;

                AppCompatDialog dialog =
                        (BottomSheetDialog) second;

                // The sheet is dismissed before the POST_NOTIFICATIONS request is launched through
                // the activity's launcher.
                dialog.dismiss();
                activity0.permissionLauncher.launch(
                        Manifest.permission.POST_NOTIFICATIONS
                );
                break;

            default:
                Snackbar snackbar =
                        (Snackbar) first;

                View.OnClickListener listener =
                        (View.OnClickListener) second;

                // The wrapped listener receives the same view, and the snackbar is dismissed only
                // after that listener returns.
                listener.onClick(v);
                snackbar.dismiss();
                break;
        }
    }
}
