// Stand-in for a measurement flag holder of Play services (scrambled, not served): its flag b
// reads false.
package com.google.android.gms.internal.measurement;

public final class u4_2 {
    public static final u4_2 b = new u4_2();

    public Object a() {
        return Boolean.FALSE;
    }
}
