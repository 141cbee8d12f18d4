// Stand-in for the Realtime Database SDK's registry of live registrations (not served).
package p4;

import java.util.HashMap;

public final class G_2 {
    public static final G_2 b = new G_2();
    public final HashMap a = new HashMap();
}
