// Stand-in for Remote Config's fetch step (not served).
// A fetch younger than the minimum interval is served from the store; otherwise the values are
// read from the local JSON file ({"key": value, ...}) named by the system property
// "colorfill.remoteconfig.file". Without the property the fetch fails, as offline, and the app keeps
// its defaults.
package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;

import remoteconfig.ConfigEntry;

public final class FetchContinuation implements Continuation<ConfigEntry, Task<ConfigEntry>> {
    public static final String FILE_PROPERTY = "colorfill.remoteconfig.file";
    public final ConfigFetcher fetcher;
    public final long minimumIntervalSeconds;
    public final HashMap headers;

    public FetchContinuation(ConfigFetcher fetcher, long minimumIntervalSeconds, HashMap headers) {
        this.fetcher = fetcher;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigEntry> then(Task<ConfigEntry> stored) {
        long now = new Date().getTime();
        ConfigEntry last = stored.isSuccessful() ? stored.getResult() : null;
        if (last != null && now - last.fetchTime < minimumIntervalSeconds * 1000L) {
            return Tasks.forResult(last);
        }
        String name = System.getProperty(FILE_PROPERTY);
        if (name == null) {
            return Tasks.forException(new IOException("No config to fetch: " + FILE_PROPERTY + " is not set."));
        }
        File file = new File(name);
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
            return fetcher.configStore.put(new ConfigEntry(new JSONObject(new String(data, StandardCharsets.UTF_8)), now));
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
    }
}
