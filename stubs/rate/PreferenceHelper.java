// Stand-in for the rate prompt library's PreferenceHelper (not served): getPreferences gives the
// prompt's preferences file, the same "android_rate_pref_file" that StartActivity also opens by name.
package rate;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", 0);
    }
}
