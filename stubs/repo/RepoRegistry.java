// Stand-in for the Realtime Database SDK's repo manager (not served).
package repo;

import realtime.Repo;

public final class RepoRegistry {
    public static Repo create(Object config, String repoInfo) {
        return new Repo(repoInfo);
    }
}
