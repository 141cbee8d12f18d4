// Stand-in for a WorkManager internal (scrambled, not served under this name): told when a work spec has run.
package work;

public interface ExecutionListener {
    void onExecuted(String workSpecId, boolean needsReschedule);
}
