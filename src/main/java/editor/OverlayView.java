package editor;

import android.content.Context;
import android.view.View;

/**
 * A view over the drawing that may be mid-gesture when the picture is saved; ColorActivity sends
 * it a cancel through its static touchTarget.
 */
public class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }
}
