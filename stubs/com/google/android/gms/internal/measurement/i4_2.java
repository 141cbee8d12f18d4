// Stand-in for a measurement flag holder of Play services (scrambled, not served): its flag a
// reads false.
package com.google.android.gms.internal.measurement;

public final class i4_2 {
    public static final i4_2 a = new i4_2();

    public Object a() {
        return Boolean.FALSE;
    }
}
