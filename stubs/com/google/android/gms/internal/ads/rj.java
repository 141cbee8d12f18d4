// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a callback built with an owner and a kind.
package com.google.android.gms.internal.ads;

public final class rj {
    public final Object owner;
    public final int kind;

    public rj(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
