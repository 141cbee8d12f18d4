// Stand-in for a WorkManager internal (scrambled, not served under this name): starts work by id; keeps the ids it started with
// their runtime extras.
package work;

import com.google.android.gms.internal.ads.Ow;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Processor {
    public final Map<String, Ow> started = new LinkedHashMap<>();

    public boolean startWork(String workSpecId, Ow runtimeExtras) {
        // This always returns true, while WorkManager's Processor returns false for an id it
        // already has enqueued.
        started.put(workSpecId, runtimeExtras);
        return true;
    }
}
