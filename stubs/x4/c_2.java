// Stand-in for the Realtime Database SDK's child key (not served); c and d are the lowest and highest names.
package x4;

public final class c_2 {
    public static final c_2 c = new c_2("[MIN_NAME]");
    public static final c_2 d = new c_2("[MAX_NAME]");
    public final String a;

    public c_2(String a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && ((c_2) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
