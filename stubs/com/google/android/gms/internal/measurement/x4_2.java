// Stand-in for a measurement flag supplier of Play services (scrambled, not served): c hands out
// the z4_2 flag holder.
package com.google.android.gms.internal.measurement;

public final class x4_2 {
    public static final x4_2 c = new x4_2();

    public Object get() {
        return new z4_2();
    }
}
