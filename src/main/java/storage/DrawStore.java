/*
 * prefs is opened lazily from the "draw_store" file by whichever of load or save runs first. save
 * writes the list as a JSON array of objects with id, url, isads and order, together with the
 * given date, in one edit. load rebuilds models from the same keys and gives null when no list is
 * stored or the stored text cannot be parsed.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalsanex.colorfillgame.ColoringDrawModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Cache of the picture list: the records as JSON under "TEMPLATE" and the day they were fetched
 * under "TEMPLATETDATE", so the list is fetched at most once a day.
 */
public final class DrawStore {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("draw_store", Context.MODE_PRIVATE);
    }

    /** Null when nothing was stored yet. */
    public static List<ColoringDrawModel> load(Context context) {
        if (prefs == null) {
            init(context);
        }
        String json = prefs.getString("TEMPLATE", null);
        if (json == null) {
            return null;
        }
        ArrayList<ColoringDrawModel> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                ColoringDrawModel model = new ColoringDrawModel();
                model.setId(o.optString("id"));
                model.setUrl(o.optString("url"));
                // Entries written without isads or order read back as 1.
                model.setIsads(o.optLong("isads", 1L));
                model.setOrder(o.optLong("order", 1L));
                list.add(model);
            }
        } catch (JSONException e) {
            // One malformed entry discards the whole list, giving the same answer as an empty
            // store.
            return null;
        }
        return list;
    }

    public static void save(Context context, List<ColoringDrawModel> list, String date) {
        if (prefs == null) {
            init(context);
        }
        JSONArray array = new JSONArray();
        try {
            for (ColoringDrawModel model : list) {
                array.put(new JSONObject().put("id", model.getId()).put("url", model.getUrl())
                        .put("isads", model.getIsads()).put("order", model.getOrder()));
            }
        } catch (JSONException e) {
            // On failure nothing is written, so the previous list and its date stay as they were.
            return;
        }
        // The list and the date go in one edit so they are stored together.
        prefs.edit().putString("TEMPLATE", array.toString()).putString("TEMPLATETDATE", date).apply();
    }

    public static boolean sameKey(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
