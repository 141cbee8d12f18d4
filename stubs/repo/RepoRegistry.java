// Stand-in for the Realtime Database SDK's repo manager (not served).
package repo;

import p4.l_2;

public final class RepoRegistry {
    public static l_2 create(Object config, String repoInfo) {
        return new l_2(repoInfo);
    }
}
