// Stand-in for a scrambled keyed record (not served): sorted by its key.
package records;

public final class KeyedEntry extends Entry {
    public final String key;

    public KeyedEntry(String key) {
        this.key = key;
    }
}
