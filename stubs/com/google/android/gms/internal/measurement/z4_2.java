// Stand-in for a measurement flag holder of Play services (scrambled, not served): its flag a
// reads false.
package com.google.android.gms.internal.measurement;

public final class z4_2 {
    public static final z4_2 a = new z4_2();

    public Object a() {
        return Boolean.FALSE;
    }
}
