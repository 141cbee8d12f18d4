// Stand-in for the Realtime Database SDK's Path (not served): slash-separated child names.
package realtime;

public final class Path {
    public static final Path root = new Path("");
    public final String value;

    /**
     * The string is kept as given, while the SDK's Path drops empty segments and leading slashes.
     */
    public Path(String value) {
        this.value = value;
    }

    public Path child(String name) {
        return new Path(value.isEmpty() ? name : value + "/" + name);
    }

    public boolean isEmpty() {
        return value.isEmpty();
    }

    public String[] segments() {
        return value.isEmpty() ? new String[0] : value.split("/");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "/" + value;
    }
}
