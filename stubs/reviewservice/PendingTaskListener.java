// Stand-in for the Play review client's completion hook (not served by this name): a finished
// request leaves the client's pending list.
package reviewservice;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingTaskListener implements OnCompleteListener {
    public final ReviewServiceClient client;
    public final TaskCompletionSource source;

    public PendingTaskListener(ReviewServiceClient client, TaskCompletionSource source) {
        this.client = client;
        this.source = source;
    }

    @Override
    public final void onComplete(Task task) {
        synchronized (client.lock) {
            client.pendingTasks.remove(source);
        }
    }
}
