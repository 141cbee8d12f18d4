// Stand-in for Remote Config's config container (not served): key/value pairs and when they were
// fetched. Also read as fetch.ConfigBundle.
package remoteconfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class ConfigEntry {
    public final JSONObject values;
    public final long fetchTime;

    public ConfigEntry(JSONObject values, long fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** configs holds the values; build() makes an entry stamped with the current time. */
    public static final class Builder {
        public JSONObject configs = new JSONObject();

        public ConfigEntry build() throws JSONException {
            return new ConfigEntry(new JSONObject(configs.toString()), new Date().getTime());
        }
    }
}
