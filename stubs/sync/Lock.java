// Stand-in for the coroutines library's mutex as the data-store code names it (scrambled, not
// served under this name): the type of DataStoreHolder's store.
package sync;

public interface Lock {
}
