// Stand-in for Firebase Cloud Messaging's notification parameters (not served). A data bundle is a
// notification when its "gcm.n.e" key is "1"; keys may also carry the older "gcm.notification."
// prefix.
package parser;

import android.os.Bundle;

public final class NotificationParser {
    public final Bundle data;

    public NotificationParser(Bundle data) {
        this.data = data;
    }

    public static boolean isNotification(Bundle data) {
        return data != null && ("1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString(oldKey("gcm.n.e"))));
    }

    static String oldKey(String key) {
        return key.startsWith("gcm.n.") ? "gcm.notification." + key.substring(6) : key;
    }

    public String getString(String key) {
        String value = data.getString(key);
        return value != null ? value : data.getString(oldKey(key));
    }
}
