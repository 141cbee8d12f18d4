/*
 * Builds 36 colours once in the constructor. Each show call lays them out in a six-column grid
 * inside a new AlertDialog, and a tap passes the colour at the tapped position to listener. title
 * and cancelable are read when show runs and listener when a cell is tapped, so they must be set
 * before then.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import palette.PickerCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The "own colour" choice of the palette sets: a grid of hues in three shades; a tap hands the
 * colour to listener.
 */
public final class ColorPickerDialog {
    public final Activity activity;
    public boolean cancelable;
    public int themeColorRes;
    public String title;
    public PickerCallback listener;
    public AlertDialog dialog;
    public final int[] colors = new int[36];

    public ColorPickerDialog(Activity activity) {
        this.activity = activity;
        for (int i = 0; i < colors.length; i++) {
            // Hue steps by 30 degrees across each band of 12. Each band lowers saturation by 0.3,
            // and the last band also lowers value to 0.6. Example: i = 25 gives hue 30, saturation
            // 0.4, value 0.6.
            float[] hsv = {(i % 12) * 30f, 1f - (i / 12) * 0.3f, 1f - (i / 24) * 0.4f};
            colors[i] = Color.HSVToColor(hsv);
        }
    }

    public final void show() {
        GridView grid = new GridView(activity);
        grid.setNumColumns(6);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int color : colors) {
            Map<String, Object> row = new HashMap<>();
            row.put("c", color);
            rows.add(row);
        }
        SimpleAdapter adapter = new SimpleAdapter(activity, rows, android.R.layout.activity_list_item,
                new String[]{"c"}, new int[]{android.R.id.icon});
        adapter.setViewBinder((view, data, text) -> {
            ((ImageView) view).setImageDrawable(new ColorDrawable((Integer) data));
            ((ImageView) view).setMinimumHeight(96);
            ((ImageView) view).setMinimumWidth(96);
            return true;
        });
        grid.setAdapter((ListAdapter) adapter);
        // position indexes colors directly because the rows were added in the order of colors.
        grid.setOnItemClickListener((parent, view, position, id) -> listener.onColorPicked(colors[position]));
        dialog = new AlertDialog.Builder(activity).setTitle(title).setCancelable(cancelable).setView(grid).create();
        dialog.show();
    }

    public final void dismiss() {
        // Before the first show, dialog is null, so dismiss then does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
