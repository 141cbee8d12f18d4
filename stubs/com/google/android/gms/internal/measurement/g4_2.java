// Stand-in for a measurement flag supplier of Play services (scrambled, not served): c hands out
// the i4_2 flag holder.
package com.google.android.gms.internal.measurement;

public final class g4_2 {
    public static final g4_2 c = new g4_2();

    public Object get() {
        return new i4_2();
    }
}
