// Stand-in for Firebase Installations (not served): answers with the id and token it was given,
// or with a failed task where one is null.
package installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Installations implements InstallationsApi {
    public final String id;
    public final String token;

    public Installations(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public Task<TokenResult> getToken() {
        return token == null ? Tasks.forException(new IllegalStateException("No token")) : Tasks.forResult(new TokenResult(token));
    }

    public Task<String> getId() {
        return id == null ? Tasks.forException(new IllegalStateException("No id")) : Tasks.forResult(id);
    }
}
