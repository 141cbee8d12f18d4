// Stand-in for Remote Config's activation step (not served): the fetched values become the active
// ones when they are newer than those already active.
package remote;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import remoteconfig.ConfigEntry;

public final class FetchCompletion implements SuccessContinuation<Object, Boolean> {
    public final RemoteSettings settings;

    public FetchCompletion(RemoteSettings settings) {
        this.settings = settings;
    }

    @Override
    public Task<Boolean> then(Object ignored) {
        ConfigEntry fetched = settings.fetcher.configStore.entry;
        ConfigEntry active = settings.configStore.activatedCache.get();
        if (fetched == null || (active != null && active.fetchTime >= fetched.fetchTime)) {
            return Tasks.forResult(false);
        }
        settings.configStore.activatedCache.put(fetched);
        return Tasks.forResult(true);
    }
}
