// Stand-in for a measurement flag supplier of Play services (scrambled, not served): c hands out
// the u4_2 flag holder.
package com.google.android.gms.internal.measurement;

public final class s4_2 {
    public static final s4_2 c = new s4_2();

    public Object get() {
        return new u4_2();
    }
}
