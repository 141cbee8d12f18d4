// Stand-in for a WorkManager internal (scrambled, not served under this name): a future set once, by a value, an exception or
// the outcome of another future.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import listenable.ResultFuture;

public final class SettableResult extends CompletableFuture<Object> implements ResultFuture {
    public void setFuture(ResultFuture future) {
        if (future instanceof CompletableFuture) {
            ((CompletableFuture<Object>) future).whenComplete((value, error) -> {
                if (error == null) {
                    complete(value);
                } else {
                    completeExceptionally(error);
                }
            });
            return;
        }
        // This blocks on get(), whereas WorkManager's SettableFuture adds a listener instead.
        try {
            complete(future.get());
        } catch (ExecutionException e) {
            completeExceptionally(e.getCause());
        } catch (Exception e) {
            completeExceptionally(e);
        }
    }

    public void setException(Throwable error) {
        completeExceptionally(error);
    }
}
