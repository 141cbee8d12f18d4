// Stand-in for the Realtime Database SDK's QuerySpec (not served): a path and its query params.
package u4;

public final class f_2 {
    public final p4.f_2 a;
    public final e_2 params;

    public f_2(p4.f_2 path, e_2 params) {
        this.a = path;
        this.params = params;
    }

    public static f_2 a(p4.f_2 path) {
        return new f_2(path, new e_2());
    }

    /** The default spec: no limit, no bounds and the default index. */
    public boolean b() {
        return params.a == null && !params.b() && !params.c() && params.g == null;
    }
}
