// Stand-in for a Firebase status record (scrambled, not served).
package state;

public final class Status {
    public final boolean isActive;
    public final boolean isAvailable;

    public Status(boolean isActive, boolean isAvailable) {
        this.isActive = isActive;
        this.isAvailable = isAvailable;
    }
}
