// Stand-in for a WorkManager internal (scrambled, not served under this name): a worker, started for its result future.
package work;

import listenable.ResultFuture;

public interface Worker {
    ResultFuture startWork();
}
