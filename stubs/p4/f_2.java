// Stand-in for the Realtime Database SDK's Path (not served): slash-separated child names.
package p4;

public final class f_2 {
    public static final f_2 root = new f_2("");
    public final String s;

    public f_2(String s) {
        this.s = s;
    }

    public f_2 child(String name) {
        return new f_2(s.isEmpty() ? name : s + "/" + name);
    }

    public boolean isEmpty() {
        return s.isEmpty();
    }

    public String[] segments() {
        return s.isEmpty() ? new String[0] : s.split("/");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof f_2 && ((f_2) o).s.equals(s);
    }

    @Override
    public int hashCode() {
        return s.hashCode();
    }

    @Override
    public String toString() {
        return "/" + s;
    }
}
