// Stand-in for a WorkManager internal (scrambled, not served under this name): the manager that owns the processor.
package work;

public final class WorkManagerCore {
    public final Processor processor = new Processor();
}
