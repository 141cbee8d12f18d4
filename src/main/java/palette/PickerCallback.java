package palette;

import androidx.recyclerview.widget.RecyclerView;
import app.listeners.SaveAdCallback;
import com.jalsanex.colorfillgame.activity.ColorActivity;
import dialog.ColorPickerDialog;

/** Built as new PickerCallback(kind, host, dialog); 0: the picked colour becomes the fill colour. */
public final class PickerCallback {
    public final int kind;
    public final SaveAdCallback host;
    public final ColorPickerDialog dialog;

    public PickerCallback(int kind, SaveAdCallback host, ColorPickerDialog dialog) {
        this.kind = kind;
        // host supplies the colouring activity whose fill colour changes.
        this.host = host;
        this.dialog = dialog;
    }

    public final void onColorPicked(int color) {
        switch (kind) {
            case 0: {
                ColorActivity activity = host.activity;
                // Erase mode is turned off, so the next tap paints with the picked colour instead
                // of erasing.
                activity.eraseMode = false;
                activity.fillColor = color;
                // No row of the colour list holds a picked colour.
                ColorActivity.updateSelectedColor(activity, RecyclerView.NO_POSITION);
                // The dialog closes only after the colour state is set.
                dialog.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
