// Stand-in for FirebaseRemoteConfig (not served): defaults, fetched and activated values in memory.
// Fetching reads a local JSON file (see fetch.FetchContinuation). Its work runs on the main thread's
// queue, after the caller returns, so the app reads earlier values until the fetch completes.
package remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import fetch.ConfigFetcher;
import fetch.FetchMetadata;
import remoteconfig.ConfigCache;
import remoteconfig.RemoteConfigStore;

public final class RemoteSettings {
    public final Context context;
    public final Executor executor;
    public final RemoteConfigStore configStore = new RemoteConfigStore();
    public final ConfigCache defaultsStore = configStore.defaultsCache;
    public final ConfigFetcher fetcher;

    public RemoteSettings(Context context) {
        this.context = context;
        this.executor = new Handler(Looper.getMainLooper())::post;
        this.fetcher = new ConfigFetcher(executor, new FetchMetadata(context.getSharedPreferences("frc_settings", 0)));
    }

    public boolean getBoolean(String key) {
        return configStore.getBoolean(key);
    }

    public String getString(String key) {
        return configStore.getString(key);
    }
}
