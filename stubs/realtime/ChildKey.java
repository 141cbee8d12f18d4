// Stand-in for the Realtime Database SDK's child key (not served); MIN_NAME and MAX_NAME are the
// lowest and highest names.
package realtime;

public final class ChildKey {
    public static final ChildKey MIN_NAME = new ChildKey("[MIN_NAME]");
    public static final ChildKey MAX_NAME = new ChildKey("[MAX_NAME]");
    public final String key;

    public ChildKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildKey && ((ChildKey) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
