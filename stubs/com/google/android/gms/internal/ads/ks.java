// Stand-in for a scrambled Google Mobile Ads SDK internal (not served): a request pipeline: its loader c, executor d and scheduler f.
package com.google.android.gms.internal.ads;

public final class ks {
    public Object c;
    public Object d;
    public Object f;

    public Object a(Dw requestSpec, yw adConfig) {
        return null;
    }
}
