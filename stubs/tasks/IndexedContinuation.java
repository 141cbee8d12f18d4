// Stand-in for Remote Config continuations (not served); kinds 28 (defaults stored) and 29 (fetch
// done) drop the result, the caller only needs to know the step succeeded. Raw, as it follows
// tasks of several result types.
package tasks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class IndexedContinuation implements SuccessContinuation {
    public final int kind;

    public IndexedContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task then(Object result) {
        switch (kind) {
            case 28:
            case 29:
            default:
                return Tasks.forResult(null);
        }
    }
}
