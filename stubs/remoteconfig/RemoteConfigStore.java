// Stand-in for Remote Config's value getter (not served): a key answers from the activated values,
// then from the defaults, else a static default ("" or false) with a warning.
package remoteconfig;

import android.util.Log;

import java.util.regex.Pattern;

public final class RemoteConfigStore {
    static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    public final ConfigCache activatedCache = new ConfigCache();
    public final ConfigCache defaultsCache = new ConfigCache();

    /** No personalization listeners exist here, so nothing is called. */
    public void callListeners(ConfigEntry entry, String key) {
    }

    public static void logMissingValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    static String read(ConfigCache cache, String key) {
        ConfigEntry entry = cache.get();
        return entry == null || !entry.values.has(key) ? null : entry.values.optString(key);
    }

    public String getString(String key) {
        String value = read(activatedCache, key);
        if (value == null) {
            value = read(defaultsCache, key);
        }
        if (value == null) {
            logMissingValue(key, "String");
            return "";
        }
        return value;
    }

    public boolean getBoolean(String key) {
        for (ConfigCache cache : new ConfigCache[] {activatedCache, defaultsCache}) {
            String value = read(cache, key);
            if (value != null && TRUE.matcher(value).matches()) {
                return true;
            }
            if (value != null && FALSE.matcher(value).matches()) {
                return false;
            }
        }
        logMissingValue(key, "Boolean");
        return false;
    }
}
