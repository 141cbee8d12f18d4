/*
 * Checks that DirectExecutor.INSTANCE runs each task synchronously, on the caller's own thread,
 * and lets any exception from the task reach the caller.
 */
package app.executor;

import static org.junit.Assert.assertSame;

import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class DirectExecutorTest {
    @Test
    public void runsOnTheCallersThread() {
        // The task stores its thread here; the run is synchronous, so the value can be read at
        // once without waiting.
        AtomicReference<Thread> ran = new AtomicReference<>();
        DirectExecutor.INSTANCE.execute(() -> ran.set(Thread.currentThread()));
        assertSame(Thread.currentThread(), ran.get());
    }

    @Test(expected = IllegalStateException.class)
    public void exceptionsReachTheCaller() {
        DirectExecutor.INSTANCE.execute(() -> { throw new IllegalStateException(); });
    }
}
