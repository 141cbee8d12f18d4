// Stand-in for a Firebase entry record (scrambled, not served).
package entries;

public final class Entry {
    public final boolean isActive;

    public Entry(boolean isActive) {
        this.isActive = isActive;
    }
}
