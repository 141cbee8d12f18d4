// Stand-in for Remote Config's settings (not served).
package settings;

import fetch.ConfigFetcher;

public final class FetchSettings {
    public long timeoutSeconds = 60L;
    public long minimumIntervalSeconds = ConfigFetcher.defaultMinimumInterval;
}
