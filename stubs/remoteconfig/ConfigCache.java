// Stand-in for Remote Config's config cache (not served): holds one container in memory.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    public ConfigEntry entry;

    public synchronized ConfigEntry get() {
        return entry;
    }

    public synchronized Task<ConfigEntry> put(ConfigEntry newEntry) {
        entry = newEntry;
        return Tasks.forResult(newEntry);
    }
}
