// Stand-in for the coroutines library's mutex implementation (scrambled, not served under this
// name): one holder at a time; unlock takes the owner, which may be null.
package sync;

import java.util.concurrent.Semaphore;

public final class LockImpl implements Lock {
    public final Semaphore permits = new Semaphore(1);

    public void lock() {
        permits.acquireUninterruptibly();
    }

    public void unlock(Object owner) {
        // The owner is ignored and nothing checks that the lock is held, while the coroutines
        // Mutex throws on a wrong owner or when unlocked.
        permits.release();
    }

    public boolean isLocked() {
        return permits.availablePermits() == 0;
    }
}
