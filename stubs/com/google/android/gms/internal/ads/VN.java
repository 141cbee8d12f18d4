// Stand-in for Remote Config's container builder (not served; scrambled into the ads package):
// b holds the values, a() builds a container stamped with the current time.
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

import remoteconfig.ConfigEntry;

public final class VN {
    public JSONObject b = new JSONObject();

    public ConfigEntry a() throws JSONException {
        return new ConfigEntry(new JSONObject(b.toString()), new Date().getTime());
    }
}
