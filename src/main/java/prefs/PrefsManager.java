package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference flags, in the same "MyPrefs" file MyApplication opens. preferences stays
 * null until init runs.
 */
public final class PrefsManager {
    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /** Stores key as true. */
    public static void saveFlag(Context context, String key) {
        // Lazy setup lets saveFlag run even before init has been called.
        if (preferences == null) {
            init(context);
        }
        // Only true is ever stored here; apply writes in the background.
        preferences.edit().putBoolean(key, true).apply();
    }
}
