// Stand-in for a Remote Config task (not served); kind 3 saves the fetch settings (b) of a
// RemoteSettings (a).
package jobs;

import java.util.concurrent.Callable;

import remote.RemoteSettings;
import settings.FetchSettings;

public final class SettingsTask implements Callable<Void> {
    public final int kind;
    public final Object a;
    public final Object b;

    public SettingsTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public Void call() {
        switch (kind) {
            case 3:
                FetchSettings settings = (FetchSettings) b;
                ((RemoteSettings) a).fetcher.metadata.prefs.edit()
                        .putLong("fetch_timeout_in_seconds", settings.timeoutSeconds)
                        .putLong("minimum_fetch_interval_in_seconds", settings.minimumIntervalSeconds)
                        .commit();
                break;
            default:
                break;
        }
        return null;
    }
}
