// Stand-in for a WorkManager internal (scrambled, not served under this name): one work spec.
package model;

public final class WorkSpecRecord {
    public final String id;
    public final String workerClassName;
    public final boolean constrained;

    public WorkSpecRecord(String id, String workerClassName, boolean constrained) {
        this.id = id;
        this.workerClassName = workerClassName;
        this.constrained = constrained;
    }

    public boolean hasConstraints() {
        return constrained;
    }
}
