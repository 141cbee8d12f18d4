// Stand-in for a WorkManager internal (scrambled, not served under this name): a worker's result.
package workbase;

public class WorkResult {
}
