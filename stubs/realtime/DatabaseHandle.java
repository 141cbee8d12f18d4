// Stand-in for the Realtime Database SDK's database instance (not served); MyApplication creates the repo.
package realtime;

import com.google.firebase.FirebaseApp;

public final class DatabaseHandle {
    public final FirebaseApp config;
    public final String repoInfo;
    public Repo repo;

    public DatabaseHandle(FirebaseApp config, String repoInfo) {
        this.config = config;
        this.repoInfo = repoInfo;
    }
}
