// Stand-in for Remote Config's config container (not served): key/value pairs and when they were
// fetched. Also read as fetch.ConfigBundle.
package remoteconfig;

import com.google.android.gms.internal.ads.VN;

import org.json.JSONObject;

public final class ConfigEntry {
    public final JSONObject values;
    public final long fetchTime;

    public ConfigEntry(JSONObject values, long fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }

    public static VN newBuilder() {
        return new VN();
    }
}
