// Stand-in for the Realtime Database SDK's QueryParams (not served): limit, view side, start and end
// bounds and the index. The local backend orders children by key and applies no bounds.
package u4;

import x4.c_2;
import x4.r_2;

public final class e_2 {
    public Integer a;
    public int b;
    public r_2 c;
    public c_2 d;
    public r_2 e;
    public c_2 f;
    public Object g;

    public boolean b() {
        return e != null;
    }

    public boolean c() {
        return c != null;
    }
}
