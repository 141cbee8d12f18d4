/*
 * Handles taps on palette rows in two ways, chosen by action. With action 0 the tapped position
 * picks one of sixteen colour-name arrays on the ColorActivity, or opens a colour picker dialog at
 * position 16. The resulting names feed the colour adapter, and the palette adapter's highlight
 * moves to the tapped row. Any other action reads the tapped hex colour, switches the activity
 * into single-colour fill mode with that colour, and highlights the row. Each path first clears
 * the activity's selection and ends with notifyDataSetChanged, so every visible row rebinds its
 * check mark.
 */
package colorfill.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SaveAdCallback;
import common.ActivityHolder;
import com.jalsanex.colorfillgame.activity.ColorActivity;
import dialog.ColorPickerDialog;
import palette.PickerCallback;

public final class SwatchClickListener implements View.OnClickListener
{
    public final RecyclerView.Adapter adapter;
    /**
     * Row position captured when the row was bound, not read again at click time.
     */
    public final int position;
    public final RecyclerView.ViewHolder holder;
    /**
     * PaletteAdapter passes 0 for swatch rows and 1 for colour-card rows.
     */
    public final int action;

    public SwatchClickListener(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder, int action)
    {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view)
    {
        switch (action)
        {
            case 0:
            {
                PaletteAdapter PaletteAdapter = (PaletteAdapter) adapter;
                // In this branch the adapter's host must be a SaveAdCallback, which supplies the
                // activity.
                SaveAdCallback host = (SaveAdCallback) PaletteAdapter.host;
                ColorActivity activity = host.activity;
                ColorActivity.resetSelection(activity);
                // Positions 0 to 15 map one-to-one onto colorNames1 to colorNames16; any other position
                // leaves currentNames unchanged.
                if (position == 0) {
                    activity.currentNames = activity.colorNames1;
                } else if (position == 1) {
                    activity.currentNames = activity.colorNames2;
                } else if (position == 2) {
                    activity.currentNames = activity.colorNames3;
                } else if (position == 3) {
                    activity.currentNames = activity.colorNames4;
                } else if (position == 4) {
                    activity.currentNames = activity.colorNames5;
                } else if (position == 5) {
                    activity.currentNames = activity.colorNames6;
                } else if (position == 6) {
                    activity.currentNames = activity.colorNames7;
                } else if (position == 7) {
                    activity.currentNames = activity.colorNames8;
                } else if (position == 8) {
                    activity.currentNames = activity.colorNames9;
                } else if (position == 9) {
                    activity.currentNames = activity.colorNames10;
                } else if (position == 10) {
                    activity.currentNames = activity.colorNames11;
                } else if (position == 11) {
                    activity.currentNames = activity.colorNames12;
                } else if (position == 12) {
                    activity.currentNames = activity.colorNames13;
                } else if (position == 13) {
                    activity.currentNames = activity.colorNames14;
                } else if (position == 14) {
                    activity.currentNames = activity.colorNames15;
                } else if (position == 15) {
                    activity.currentNames = activity.colorNames16;
                } else if (position == 16) {
                    // Position 16 keeps the current names and opens a cancelable picker; the
                    // chosen colour comes back through a PickerCallback that holds the host and
                    // the dialog.
                    ColorPickerDialog colorPickerDialog = new ColorPickerDialog(activity);
                    colorPickerDialog.cancelable = true;
                    colorPickerDialog.themeColorRes = 2131099815;
                    colorPickerDialog.title = "Pick a Color";
                    colorPickerDialog.listener = new PickerCallback(0, host, colorPickerDialog);
                    colorPickerDialog.show();
                }
                // Runs for every position, including 16, so the colour list always mirrors
                // currentNames after a click.
                activity.colorAdapter.items = activity.currentNames;
                // Runs after the colour list gets its new names.
                ColorActivity.updateSelectedColor(activity, 0);
                // The activity's paletteAdapter is updated rather than the adapter held here; it
                // is reloaded with paletteIds and given the tapped position, which both switch
                // branches assign the same way.
                PaletteAdapter activity2 = activity.paletteAdapter;
                activity2.items = activity.paletteIds;
                switch (activity2.options) {
                    case 0:
                        activity2.positionSelect = position;
                        break;
                    default:
                        activity2.positionSelect = position;
                        break;
                }
                activity2.notifyDataSetChanged();
                break;
            }
            default:
            {
                PaletteAdapter palateAdapter = (PaletteAdapter) adapter;
                // In this branch the host must be an ActivityHolder whose activity is a
                // ColorActivity.
                ActivityHolder host3 = (ActivityHolder) palateAdapter.host;
                // The colour is parsed before any state changes, so a string Color.parseColor
                // rejects throws while the activity is still untouched.
                final int parseColor = Color.parseColor(((String[]) palateAdapter.items)[position]);
                ColorActivity.resetSelection((ColorActivity) host3.activity);
                ((ColorActivity) host3.activity).singleColorMode = true;
                ColorActivity activity = (ColorActivity) host3.activity;
                activity.multiColorMode = false;
                activity.fillColor = parseColor;
                palateAdapter.positionSelect = position;
                // A full refresh clears the old row's check mark and shows the new one.
                palateAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
