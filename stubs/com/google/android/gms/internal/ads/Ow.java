// Stand-in for a scrambled ads-SDK internal (not served): a plain holder of three values and a
// kind; the picture list uses kind 19 as its header binding (root, back button d, root).
package com.google.android.gms.internal.ads;

public final class Ow {
    public final Object c;
    public final Object d;
    public final Object e;
    public final int a;

    public Ow(Object first, Object second, Object third, int kind, int unused) {
        this.c = first;
        this.d = second;
        this.e = third;
        this.a = kind;
    }
}
