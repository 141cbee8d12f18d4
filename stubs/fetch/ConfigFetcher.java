// Stand-in for Remote Config's fetch handler (not served): its executor, saved settings, fetched
// values and request headers (there is no network here, so the headers go nowhere).
package fetch;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ConfigFetcher {
    public static final int[] retryIntervals = {2, 4, 8, 16, 32, 64, 128, 256};
    public static final long defaultMinimumInterval = TimeUnit.HOURS.toSeconds(12);
    public final Executor executor;
    public final FetchMetadata metadata;
    public final StoredConfig configStore = new StoredConfig();
    public final HashMap<String, String> customHeaders = new HashMap<>();

    public ConfigFetcher(Executor executor, FetchMetadata metadata) {
        this.executor = executor;
        this.metadata = metadata;
    }
}
