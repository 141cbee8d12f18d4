// Stand-in for Remote Config's store of the last fetched values (not served), kept in memory.
package fetch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import remoteconfig.ConfigEntry;

public final class StoredConfig {
    public ConfigEntry entry;

    public synchronized Task<ConfigEntry> get() {
        return Tasks.forResult(entry);
    }

    public synchronized Task<ConfigEntry> put(ConfigEntry newEntry) {
        entry = newEntry;
        return Tasks.forResult(newEntry);
    }
}
