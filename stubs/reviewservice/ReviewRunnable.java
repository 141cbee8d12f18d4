// Stand-in for the Play review request runnables (not served by this name). Kind 0 runs the
// request it wraps; kind 2 is the request, which fails here because no review service is bound.
package reviewservice;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewRunnable implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object inner;
    public final int kind;

    public ReviewRunnable(Object owner, TaskCompletionSource source, Object inner, int kind) {
        this.owner = owner;
        this.source = source;
        this.inner = inner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ((Runnable) inner).run();
            return;
        }
        source.trySetException(new IllegalStateException("Review service not available"));
    }
}
