// Stand-in for the Realtime Database SDK's component (not served): one handle per database root URL.
package realtime;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;

public final class DatabaseComponent {
    public final FirebaseApp app;
    public final HashMap<String, DatabaseHandle> handles = new HashMap<>();

    public DatabaseComponent(FirebaseApp app) {
        this.app = app;
    }

    public synchronized DatabaseHandle get(String repoInfo) {
        DatabaseHandle handle = handles.get(repoInfo);
        if (handle == null) {
            handle = new DatabaseHandle(app, repoInfo);
            handles.put(repoInfo, handle);
        }
        return handle;
    }
}
