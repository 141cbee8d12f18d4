// Stand-in for a WorkManager internal (scrambled, not served under this name): the future a worker's result comes in.
package listenable;

import java.util.concurrent.Future;

public interface ResultFuture extends Future<Object> {
}
