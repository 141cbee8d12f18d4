// Stand-in for Remote Config's component (not served): holds the default instance.
package remote;

import android.content.Context;

public final class RemoteSettingsComponent {
    public final Context context;
    public RemoteSettings instance;

    public RemoteSettingsComponent(Context context) {
        this.context = context;
    }

    public synchronized RemoteSettings getDefault() {
        if (instance == null) {
            instance = new RemoteSettings(context);
        }
        return instance;
    }
}
