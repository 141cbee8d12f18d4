package keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import callbacks.SoftInputCallback;

/**
 * Watches the content view's layouts: when the visible part of the window is more than 15%
 * shorter than the view, the soft keyboard is up. Reports only changes.
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final SoftInputCallback callback;
    /**
     * This Rect is reused on each layout pass, so no allocation happens per layout.
     */
    public final Rect visible = new Rect();
    public boolean wasOpen;

    public LayoutChangeListener(View view, SoftInputCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        view.getWindowVisibleDisplayFrame(visible);
        int height = view.getRootView().getHeight();
        // Example: root height 2000 and visible height 1600 differ by 400, which is more than 300,
        // so the keyboard counts as open. A height of 0 before the first layout counts as closed.
        boolean open = height > 0 && height - visible.height() > height * 0.15f;
        if (open != wasOpen) {
            // wasOpen starts false, so the first report is always an opening.
            wasOpen = open;
            callback.onVisibilityChanged(open);
        }
    }
}
